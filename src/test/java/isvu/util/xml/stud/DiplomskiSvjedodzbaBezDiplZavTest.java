/*
 * Fills the test database with one student's completed study. This is a professional programme
 * with a place of birth and a completion document. The row is read through a completion wrapper
 * positioned by a cursor, just as the frame reads it. That row is turned into the supplement
 * document, whose surname, programme name and birthplace are checked. The document then goes
 * through createFoXml and FOP, and the output must begin like a PDF file.
 */
package isvu.util.xml.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.fop.FOPServices;

import isvu.app.standalone.gui.frame.stud.ZavrsetakStudijStudMDFrame;
import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/**
 * Zavodska, završetak studija studenta, ispis dopunske isprave o studiju za studij bez završnog
 * rada: the student's document is built from the database and printed to PDF through the
 * stylesheet diplomski/svjedodzbaBezDipl.xsl.
 */
class DiplomskiSvjedodzbaBezDiplZavTest {

	@TempDir
	File dir;

	@Test
	void supplementOfTheCurrentStudentPrintsToPdf() throws Exception {
		System.setProperty("isvu.db.dir", dir.getPath());
		Class.forName("com.informix.jdbc.IfxDriver");
		Properties p = new Properties();
		p.setProperty("USER", "referada");
		p.setProperty("PASSWORD", "tajna");
		Connection c = DriverManager.getConnection("jdbc:informix-sqli://localhost:1526/isvu:INFORMIXSERVER=ol_isvu", p);
		DbManager.setDefaultToolkit(new DatabaseToolkit(new StandaloneInformixDatabaseProvider(),
			new StandaloneInformixExceptionInterpreter()));
		DbManager.setDefaultConnection(c);
		Statement s = c.createStatement();
		// nazivi mjesta i država, ako ih shema zamjenske baze još nema
		String[] tablice = {"nazMjesto (postOzn CHAR(10), oznDrzava CHAR(2), oznJezik CHAR(2), oznPadez CHAR(2), nazMjesto CHAR(100))",
			"nazDrzava (oznDrzava CHAR(2), oznJezik CHAR(2), nazDrzava CHAR(100))"};
		for (int i = 0; i < tablice.length; i++) {
			try {
				// The query fails only when the table does not exist, and only then is the table
				// created with the definition above.
				s.executeQuery("SELECT * FROM " + tablice[i].substring(0, tablice[i].indexOf(' ')) + " WHERE 1 = 0");
			} catch (SQLException e) {
				s.executeUpdate("CREATE TABLE " + tablice[i]);
			}
		}
		// The birthplace is given by postal code and country, so mjestoRodj in the document must
		// come from the nazMjesto row inserted next.
		s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, spol, datRodj, postOznRodj, oznDrzavaRodj) VALUES ('0036000001', 'Ana', 'Kova\u010d', 'Z', '02.03.2001', '10000', 'HR')");
		s.executeUpdate("INSERT INTO nazMjesto VALUES ('HR', '10000', 'hr', 'no', 'Zagreb')");
		s.executeUpdate("INSERT INTO razStudij (sifRazStudij, nazRazStudij) VALUES (1, 'stru\u010dni')");
		s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, sifRazStudij) VALUES (1, 7, 'Ra\u010dunovodstvo', 1)");
		s.executeUpdate("INSERT INTO zavrsetakStudijStud (JMBAG, sifVU, paralelniStudij, datZavrsetakStudij, sifVrDokum, brDokum) VALUES ('0036000001', 1, 'N', '30.06.2024', 14, '12')");
		// This row links the completion to programme 7, through which both the programme name and
		// its study level reach the document.
		s.executeUpdate("INSERT INTO zavrsetakStudijStudSmjer (JMBAG, sifVU, paralelniStudij, sifSmjer) VALUES ('0036000001', 1, 'N', 7)");

		// kao u okviru: wrapper s ograničenim širenjem (ovdje bez roditelja)
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/zavrsetakStudijStud");
		ZavrsetakStudijStudWrapper zavrsetak = new ZavrsetakStudijStudWrapper(rwec);
		DbCursor dbc = new DbCursor();
		// The selected columns and the field array pair up by position, so a column added to one
		// must be added to the other in the same place.
		dbc.openAndRelease("SELECT JMBAG, sifVU, paralelniStudij, datZavrsetakStudij, ukOcjenaStudij, brDokum, brSupp, sifVrDokum"
			+ " FROM zavrsetakStudijStud", new WrapperField[] {zavrsetak.JMBAG, zavrsetak.sifVU, zavrsetak.paralelniStudij,
				zavrsetak.datZavrsetakStudij, zavrsetak.ukOcjenaStudij, zavrsetak.brDokum, zavrsetak.brSupp, zavrsetak.sifVrDokum});
		// The table holds one completion row, so position 1 loads that row into the wrapper's
		// fields before the document is built.
		dbc.fetchAbsolute(1);
		CharField oznJezik = new CharField();
		oznJezik.setValue("hr");
		DateField datIzdavanja = new DateField();
		// The issue date is left null; no date on the document is checked here.
		datIzdavanja.setNull();

		Document[] polje = new Document[2];
		int ret = new DiplomskiSvjedodzbaBezDiplZav().createZapisnik(zavrsetak, dbc, true, polje, true, "sve", oznJezik, datIzdavanja);
		// The result must be 1 for this single student, and polje[0] receives the document checked
		// below.
		assertEquals(1, ret);
		assertEquals("Kova\u010d", polje[0].getElementsByTagName("prezStud").item(0).getTextContent());
		assertEquals("Ra\u010dunovodstvo", polje[0].getElementsByTagName("nazSmjer").item(0).getTextContent());
		assertEquals("Zagreb", polje[0].getElementsByTagName("mjestoRodj").item(0).getTextContent());

		// The FO document is built from polje[0] with the same sve as above and rendered by FOP
		// into memory, so no file is written.
		Document fo = ZavrsetakStudijStudMDFrame.createFoXml(polje[0], 30, null, "sve");
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		FOPServices.createPDF(fo, pdf);
		// ISO-8859-1 maps each byte to exactly one char, so the first five bytes compare directly
		// with the %PDF header.
		assertTrue(new String(pdf.toByteArray(), 0, 5, "ISO-8859-1").startsWith("%PDF"));
	}
}
