/*
 * Fills the test database with one teaching programme holding two courses, of which only one is
 * taught in 2024 and has a name. A first run leaves untaught courses out and must succeed. It
 * fills the main and course documents and one plan document, and all three are rendered to HTML
 * and checked. A second run includes untaught courses, meets the course without a name, and must
 * fail. It leaves the missing-names document in the first slot of the same array.
 */
package isvu.util.xml.nasprog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.xml.XML2HTMLConverter;

import isvu.util.ResourceManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/**
 * Nastavni program (NasProgSmjerMDFrame), HTML pregled nastavnog programa: the programme page with
 * the load summed by label, a page per course and a plan per programme and semester; courses not
 * taught in the year stay out unless asked for; a missing course name gives the missing-names page.
 */
class NasprogXMLTest {

	@TempDir
	File dir;

	@Test
	void programmePagesAndMissingNames() throws Exception {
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
		// predmeti nastavnog programa i nazivi predmeta, ako ih shema zamjenske baze još nema
		String[] tablice = {"nasProgPred (sifNasProgSmjer INTEGER, sifPred INTEGER, rbrIzvedba SMALLINT, rbrIspis SMALLINT, rbrKompIzvPred SMALLINT)",
			"nazPred (sifPred INTEGER, oznJezik CHAR(2), nazPred CHAR(150))"};
		for (int i = 0; i < tablice.length; i++) {
			try {
				// The table name is the text before the first space; a query with WHERE 1 = 0
				// returns no rows and throws only when the table is absent, and then the full
				// definition is created.
				s.executeQuery("SELECT * FROM " + tablice[i].substring(0, tablice[i].indexOf(' ')) + " WHERE 1 = 0");
			} catch (SQLException e) {
				s.executeUpdate("CREATE TABLE " + tablice[i]);
			}
		}
		s.executeUpdate("INSERT INTO nazSmjer VALUES (1, 10, 'hr', 'no', 'Fizika')");
		// Programme plan 1 ties programme 10 and institution 1 to year 2024, which must equal the
		// year that nasprog() builds the report for.
		s.executeUpdate("INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina) VALUES (1, 10, 1, 1, 2024)");
		s.executeUpdate("INSERT INTO pred (sifPred, kratPred, ECTSBod) VALUES (501, 'MAT1', 7.0)");
		s.executeUpdate("INSERT INTO pred (sifPred, kratPred, ECTSBod) VALUES (502, 'FIZ1', 6.0)");
		s.executeUpdate("INSERT INTO nazPred VALUES (501, 'hr', 'Matematika 1')");
		s.executeUpdate("INSERT INTO nasProgPred (sifNasProgSmjer, sifPred, rbrIzvedba, rbrIspis) VALUES (1, 501, 1, 1)");
		// Course 502 has neither a Croatian name nor a predAkGod row for 2024, so it is out of the
		// first run and is the only missing name in the second.
		s.executeUpdate("INSERT INTO nasProgPred (sifNasProgSmjer, sifPred, rbrIzvedba, rbrIspis) VALUES (1, 502, 1, 2)");
		s.executeUpdate("INSERT INTO predAkGod (sifPred, akGodina) VALUES (501, 2024)");
		s.executeUpdate("INSERT INTO vrNast (oznVrNast, nazVrNast) VALUES ('P', 'Predavanja')");
		s.executeUpdate("INSERT INTO vrNast (oznVrNast, nazVrNast) VALUES ('AV', 'Auditorne vje\u017ebe')");
		s.executeUpdate("INSERT INTO vrNastVU (sifVU, oznVrNast, rbrVrNast, oznLabVrNastVU) VALUES (1, 'P', 1, 'N')");
		s.executeUpdate("INSERT INTO vrNastVU (sifVU, oznVrNast, rbrVrNast, oznLabVrNastVU) VALUES (1, 'AV', 2, 'N')");
		// Course 501 has 45 hours of lectures and 30 of auditory exercises, so the summed load on
		// the main page is 45 + 30 = 75, the number the assertion looks for.
		s.executeUpdate("INSERT INTO optPred (sifPred, oznVrNast, sifVU, satiUkupno) VALUES (501, 'P', 1, '45')");
		s.executeUpdate("INSERT INTO optPred (sifPred, oznVrNast, sifVU, satiUkupno) VALUES (501, 'AV', 1, '30')");

		// kao okvir: predmeti koji se ne predaju se ne generiraju (502 nema naziv, ali i ne ulazi)
		Document[] documents = new Document[2];
		List<Document> pigs = new ArrayList<Document>();
		// A true result means every needed name was found; documents[0] is then the programme
		// page, documents[1] is rendered per course with sadrzaj.xsl, and plan documents are added
		// to pigs.
		assertTrue(nasprog(false).createDOM(documents, pigs, new ArrayList<Short>()));
		Hashtable<String, String> ht = new Hashtable<String, String>();
		ht.put("vrsteNastave", "labele");
		ht.put("stoPrikazati", "Kratica");
		String glavna = html(documents[0], "nasprog/nasprog.xsl", "nasprog.html", ht);
		assertTrue(glavna.contains("Matematika 1") && glavna.contains("MAT1") && glavna.contains("75"), glavna);
		// The same parameter table is reused and extended, so the course and plan pages also
		// receive the two parameters set for the main page.
		ht.put("sifPred", "501");
		ht.put("web", "false");
		assertTrue(html(documents[1], "nasprog/sadrzaj.xsl", "pred501.html", ht).contains("Fizika"));
		assertEquals(1, pigs.size());
		// Only one plan document is produced, since only course 501 enters the plan, and it is
		// keyed 10_1 for programme 10.
		assertEquals("10_1", pigs.get(0).getDocumentElement().getAttribute("documentKey"));
		// The plan page must contain 7, the ECTS value given to course 501.
		assertTrue(html(pigs.get(0), "nasprog/pigs.xsl", "PIGS_10_1.html", ht).contains("7"));

		NasprogXML svi = nasprog(true);
		// With untaught courses included, course 502 enters and has no Croatian name, so createDOM
		// returns false and documents[0] becomes the missing-names document, whose page must list
		// 502.
		assertFalse(svi.createDOM(documents, pigs, new ArrayList<Short>()));
		assertTrue(html(documents[0], "katalog/missingLangData.xsl", "nasprogMissing.html", new Hashtable<String, String>()).contains("502"));
	}

	/**
	 * Builds the report for institution 1, year 2024 and Croatian, with izvodjac set to the string
	 * false. It passes the default toolkit and connection, so it may only be called after the test
	 * has set them.
	 */
	private static NasprogXML nasprog(boolean genPredNePredajuSe) throws Exception {
		IntegerField sifVU = new IntegerField();
		sifVU.setValue(1);
		SmallintField akGodina = new SmallintField();
		akGodina.setValue(2024);
		CharField oznJezik = new CharField();
		oznJezik.setValue("hr");
		CharField izvodjac = new CharField();
		izvodjac.setValue("false");
		return new NasprogXML(sifVU, akGodina, oznJezik, izvodjac, "labele", genPredNePredajuSe,
			DbManager.getDefaultToolkit(), DbManager.getDefaultConnection());
	}

	/**
	 * Applies a stylesheet resource with the given parameters, writes the result to a file in the
	 * temporary folder and returns the file's content read as UTF-8.
	 */
	private String html(Document xml, String xsl, String ime, Hashtable<String, String> ht) throws Exception {
		String file = new File(dir, ime).getPath();
		XML2HTMLConverter.transform(xml, ResourceManager.getDefaultXSLTStream(xsl), file, ht);
		return new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
	}
}
