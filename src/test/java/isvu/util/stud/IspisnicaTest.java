/*
 * Fills the test database with one student who was enrolled in two programmes in two years and
 * later withdrew. It then checks that the study wrapper reports the first enrolment's programme
 * and prints the withdrawal certificate to a PDF. The first page is read back as text, so the
 * checks hold for the printed result. A second certificate in a language with no names must throw
 * the missing-names exception.
 */
package isvu.util.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;

import isvu.db.wrapper.stud.StudStudijVUWrapper;
import isvu.util.MultiLangXMLException;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Studenti (StudVUMDFrame, StudentVUPDSMDFrame), Ispisnica: the withdrawal certificate of the
 * student's last enrolment, with names in the chosen language; a language without the
 * programme's name gives the list of missing names instead.
 */
class IspisnicaTest {

	@TempDir
	File dir;

	@Test
	void certificateNamesTheLastProgramme() throws Exception {
		// The driver reads this property each time it opens a database, so it must be set before
		// getConnection; the per-test temporary folder gives every run a new database.
		System.setProperty("isvu.db.dir", dir.getPath());
		Class.forName("com.informix.jdbc.IfxDriver");
		Properties p = new Properties();
		p.setProperty("USER", "referada");
		p.setProperty("PASSWORD", "tajna");
		Connection c = DriverManager.getConnection("jdbc:informix-sqli://localhost:1526/isvu:INFORMIXSERVER=ol_isvu", p);
		// The wrapper and the certificate below get no connection passed in, so they run on the
		// default toolkit and connection set here, which must come before either is used.
		DbManager.setDefaultToolkit(new DatabaseToolkit(new StandaloneInformixDatabaseProvider(),
			new StandaloneInformixExceptionInterpreter()));
		DbManager.setDefaultConnection(c);
		Statement s = c.createStatement();
		s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, spol) VALUES ('0036000001', 'Ana', 'Kova\u010d', 'Z')");
		s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU, datIspis) VALUES ('0036000001', 1, '30.09.2024')");
		s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer) VALUES (1, 10, 'Fizika')");
		// Programme 11 has no nazSmjer value in smjer, so its name Kemija exists only in the
		// nazSmjer table, and the certificate can only print it by reading that table.
		s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer) VALUES (1, 11)");
		s.executeUpdate("INSERT INTO nazSmjer VALUES (1, 10, 'hr', 'no', 'Fizika')");
		s.executeUpdate("INSERT INTO nazSmjer VALUES (1, 11, 'hr', 'no', 'Kemija')");
		// Enrolment 100 is year 2022 in programme 10 and enrolment 101 is year 2023 in programme
		// 11; the certificate must follow the later one, hence the checks for Kemija and
		// 2023./2024.
		s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina) VALUES (100, '0036000001', 1, 'N', 2022, 1)");
		s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina) VALUES (101, '0036000001', 1, 'N', 2023, 2)");
		s.executeUpdate("INSERT INTO upGodSmjer (sifUpGod, sifVU, sifSmjer) VALUES (100, 1, 10)");
		s.executeUpdate("INSERT INTO upGodSmjer (sifUpGod, sifVU, sifSmjer) VALUES (101, 1, 11)");

		s.executeUpdate("INSERT INTO studStudijVU (JMBAG, sifVU, paralelniStudij) VALUES ('0036000001', 1, 'N')");
		// "Student na VU" prints the certificate only when its study shows the first enrolment's element
		StudStudijVUWrapper studij = new StudStudijVUWrapper();
		// The key is JMBAG, institution and the parallel-study flag, in that order, matching the
		// studStudijVU row inserted above; fetchRest returns false if no row has this key.
		studij.setPrimKey(Arrays.asList("0036000001", Integer.valueOf(1), "N"));
		assertTrue(studij.fetchRest());
		// nazSmjerPrvi must come from enrolment 100, the earlier year, not from the later
		// programme that the certificate prints.
		assertEquals("Fizika", studij.nazSmjerPrvi.getString().trim());

		String pdf = new File(dir, "ispisnica.pdf").getPath();
		new Ispisnica("0036000001", Integer.valueOf(1), "N", "602-04/24-01", "251-1-24-1", "hr", Integer.valueOf(6)).createPDF(pdf);
		String tekst = new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
		assertTrue(tekst.contains("ISPISNICA") && tekst.contains("bila upisana") && tekst.contains("Kemija") && tekst.contains("2023./2024."), tekst);

		// Only hr names were inserted, so a certificate in en cannot name the programme and must
		// throw MultiLangXMLException.
		assertThrows(MultiLangXMLException.class,
			() -> new Ispisnica("0036000001", Integer.valueOf(1), "N", "k", "u", "en", Integer.valueOf(4)).createPDF(pdf));
	}
}
