/*
 * Builds the RTF appointment decision for institution 1 by calling KreiranjeImenovanja directly,
 * with no GUI. A JDBC connection is opened for the coordinator, and it is installed with the
 * standalone Informix toolkit as the DbManager defaults. Two persons and their requested functions
 * are seeded, and Globals.temUstanova is set. An iText Document is bound to RtfWriter2 over a byte
 * stream, opened, filled by generirajIzgledDokumenta and closed, and the RTF text must hold the
 * institution name and both person codes.
 */
package isvu.app.standalone.gui.report.rtf.imenovanje;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.rtf.RtfWriter2;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;
import org.junit.jupiter.api.io.TempDir;

/**
 * Koordinator, Imenovanje: the RTF decision names each person of the institution with the ISVU
 * function asked for (cPOsobaUstFunkcijaTrazena) under that function.
 */
class KreiranjeImenovanjaTest {

	@TempDir
	File dir;

	@Test
	@Timeout(value = 120, threadMode = ThreadMode.SEPARATE_THREAD)
	void theDecisionNamesThePeopleOfTheRowsItWasGiven() throws Exception {
		// Set before the driver is loaded and the connection opened, so everything in this test
		// runs against the temporary directory.
		System.setProperty("isvu.db.dir", dir.getPath());
		// Loading the driver class registers it with DriverManager before getConnection is called.
		Class.forName("com.informix.jdbc.IfxDriver");
		Properties p = new Properties();
		p.setProperty("USER", "koordinator");
		p.setProperty("PASSWORD", "tajna");
		Connection c = DriverManager.getConnection("jdbc:informix-sqli://localhost:1526/isvu:INFORMIXSERVER=ol_isvu", p);
		// generirajIzgledDokumenta is given no connection of its own, so these defaults are the
		// only database access set up for it.
		DbManager.setDefaultToolkit(new DatabaseToolkit(new StandaloneInformixDatabaseProvider(),
			new StandaloneInformixExceptionInterpreter()));
		DbManager.setDefaultConnection(c);
		Statement s = c.createStatement();
		s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('A0001', 'Ivan', 'Horvat')");
		s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('B0002', 'Ana', 'Kovač')");
		s.executeUpdate("INSERT INTO CPFunkcijaUISVU (sifFunkcijaUISVU, opisFunkcijaUISVU) VALUES (900, 'Referada')");
		// Both rows belong to org unit 1, one with function 6 and one with the 900 inserted above,
		// and the assertion expects both person codes in the decision.
		s.executeUpdate("INSERT INTO cPOsobaUstFunkcijaTrazena (sifOrgJed, oznOsoba, sifFunkcijaUISVU) VALUES (1, 'A0001', 6)");
		s.executeUpdate("INSERT INTO cPOsobaUstFunkcijaTrazena (sifOrgJed, oznOsoba, sifFunkcijaUISVU) VALUES (1, 'B0002', 900)");
		// The code 1 matches sifOrgJed of the requested-function rows, and the name is the text
		// the assertion looks for.
		Globals.temUstanova = new OrgJedWrapper();
		Globals.temUstanova.sifOrgJed.setValue(1);
		Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document(PageSize.A4);
		// The writer has to be bound before open, or the document content would have nowhere to
		// go.
		RtfWriter2.getInstance(document, out);
		document.open();
		// Called with institution 1 and an empty list; the returned flag is asserted true below.
		boolean napravljen = new KreiranjeImenovanja().generirajIzgledDokumenta(document, 1, new ArrayList<String>());
		// Closing writes the rest of the RTF into out, so the bytes are read only after it.
		document.close();

		// ISO-8859-1 maps each byte to exactly one char, so the ASCII texts searched for match
		// whatever other bytes the RTF holds.
		String rtf = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
		assertTrue(napravljen);
		// Person codes are searched with their parentheses, so a code showing up elsewhere without
		// them does not count; the RTF is the failure message.
		assertTrue(rtf.contains("Ogledna ustanova") && rtf.contains("(A0001)") && rtf.contains("(B0002)"), rtf);
	}
}
