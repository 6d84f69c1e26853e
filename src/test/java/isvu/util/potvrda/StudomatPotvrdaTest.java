/*
 * Inserts one student with an enrolment, an English programme name and a certificate purpose, then
 * has StudomatPotvrda write the certificate straight to a PDF file. The test reads page 1 back
 * with iText. The language argument "en" must match the language of the nazSmjer row for the
 * English name Physics to be found. Passing 0 as the certificate number must give the trial
 * wording.
 */
package isvu.util.potvrda;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * PDS Potvrde, izdavanje potvrde (IzdanaPotvrdaTMPFrame): the certificate of enrolment in the
 * chosen language with its purpose; a trial certificate (number 0) says so.
 */
class StudomatPotvrdaTest {

	@TempDir
	File dir;

	@Test
	void trialCertificateInEnglish() throws Exception {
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
		s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, spol) VALUES ('0036000001', 'Ana', 'Kova\u010d', 'Z')");
		s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer) VALUES (1, 10)");
		s.executeUpdate("INSERT INTO nazSmjer VALUES (1, 10, 'en', 'no', 'Physics')");
		s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina) VALUES (100, '0036000001', 1, 'N', 2024, 2)");
		s.executeUpdate("INSERT INTO upGodSmjer (sifUpGod, sifVU, sifSmjer) VALUES (100, 1, 10)");
		// The purpose code 3 inserted here is the one passed to StudomatPotvrda, so "Visa" must
		// appear as the stated purpose.
		s.executeUpdate("INSERT INTO svrhaPotvrde (sifSvrhaPotvrde, nazSvrhaPotvrde) VALUES (3, 'Visa')");

		String pdf = new File(dir, "potvrda.pdf").getPath();
		// Arguments, in order: 1 for the institution, the student's JMBAG, language "en", then 1,
		// purpose 3 and certificate number 0, followed by three flags and a null.
		new StudomatPotvrda(Integer.valueOf(1), "0036000001", "en", Integer.valueOf(1), Integer.valueOf(3), Integer.valueOf(0),
			"N", "N", "D", null).createPDF(pdf);
		// Only page 1 is read; the whole certificate is expected to fit on it.
		String tekst = new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
		assertTrue(tekst.contains("TRIAL CERTIFICATE") && tekst.contains("Sample institution") && tekst.contains("Physics")
			&& tekst.contains("2024./2025.") && tekst.contains("Visa") && tekst.contains("exempt"), tekst);
	}
}
