/*
 * Inserts programme 10 with a subordinate programme 11, and programme 12 whose parent is 99. It
 * builds the programme report for institution 1 and programme 10 in Croatian and renders it
 * through nasprog/elstst.xsl. It then checks that the parent's name comes before the child's and
 * that programme 12 does not appear at all.
 */
package isvu.util.xml.nasprog;

import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.xml.XML2HTMLConverter;

import isvu.util.ResourceManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Nastavni program, smjer (SmjerMLFrame), HTML pregled: the study programme with the programmes
 * under it, named in the chosen language, through nasprog/elstst.xsl.
 */
class SmjerXmlReportTest {

	@TempDir
	File dir;

	@Test
	void structureShowsSubordinateProgrammes() throws Exception {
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
		// Only the root programme carries the element kind and duration; the children give just a
		// parent code in sifNadSmjer.
		s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, oznElUstNast, trajeElUstNast) VALUES (1, 10, 'RAC', 'S', 6)");
		s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, sifNadSmjer) VALUES (1, 11, 'PI', 10)");
		// Programme 12 names 99 as its parent, not 10, so it is outside the tree of programme 10
		// and its name must be missing from the page.
		s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, sifNadSmjer) VALUES (1, 12, 'ELE', 99)");
		s.executeUpdate("INSERT INTO nazSmjer VALUES (1, 10, 'hr', 'no', 'Ra\u010dunarstvo')");
		s.executeUpdate("INSERT INTO nazSmjer VALUES (1, 11, 'hr', 'no', 'Programsko in\u017eenjerstvo')");
		s.executeUpdate("INSERT INTO nazSmjer VALUES (1, 12, 'hr', 'no', 'Elektrotehnika')");

		IntegerField sifVU = new IntegerField();
		sifVU.setValue(1);
		IntegerField sifSmjer = new IntegerField();
		sifSmjer.setValue(10);
		String html = new File(dir, "elstst.htm").getPath();
		// getSmjerXml is static and takes the institution and programme codes as wrapper fields,
		// not as plain integers.
		XML2HTMLConverter.transform(SmjerXmlReport.getSmjerXml(sifVU, sifSmjer, "hr"),
			ResourceManager.getDefaultXSLTStream("nasprog/elstst.xsl"), html);
		String stranica = new String(Files.readAllBytes(new File(html).toPath()), StandardCharsets.UTF_8);
		// The position check shows the child follows its parent in the rendered page.
		assertTrue(stranica.indexOf("Ra\u010dunarstvo") < stranica.indexOf("Programsko in\u017eenjerstvo"), stranica);
		assertTrue(stranica.indexOf("Elektrotehnika") < 0);
	}
}
