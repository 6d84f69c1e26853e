/*
 * Prints two kinds of documents for students and checks the resulting PDFs. First, one student is
 * enrolled in Fizika in 2023 and in Kemija in 2024, and the two enrolments are linked in
 * rjesPrelazSm; RjesenjePrelaz.getPdfFile prints the decision on the change of programme. Next,
 * tuition transactions are inserted for three students, and evidSkolarinaGlava is read through a
 * DbCursor bound to the fields of an EvidSkolarinaGlavaWrapper. RjesenjeZaduzenja then prints a
 * notice for a single student and for every student on the cursor.
 */
package isvu.util.rjesenje;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.EvidSkolarinaGlavaWrapper;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Studenti: the decision on a change of study programme (RjesPrelazSmMDFrame, upisni list) and the
 * notices of unpaid tuition (EvidSkolarinaMDFrame, for the shown student and for all fetched
 * students, a page for each student in debt) as PDF.
 */
class RjesenjaTest {

	@TempDir
	File dir;

	@Test
	void decisionAndNoticesArePrinted() throws Exception {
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
		s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud) VALUES ('0036000001', 'Ana', 'Kova\u010d')");
		s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud) VALUES ('0036000002', 'Ivo', 'Horvat')");
		s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud) VALUES ('0036000003', 'Eva', 'Juri\u0107')");
		s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer) VALUES (1, 10)");
		s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer) VALUES (1, 11)");
		s.executeUpdate("INSERT INTO nazSmjer VALUES (1, 10, 'hr', 'no', 'Fizika')");
		s.executeUpdate("INSERT INTO nazSmjer VALUES (1, 11, 'hr', 'no', 'Kemija')");
		s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina) VALUES (100, '0036000001', 1, 'N', 2023, 1)");
		s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina) VALUES (101, '0036000001', 1, 'N', 2024, 1)");
		s.executeUpdate("INSERT INTO upGodSmjer (sifUpGod, sifVU, sifSmjer) VALUES (100, 1, 10)");
		s.executeUpdate("INSERT INTO upGodSmjer (sifUpGod, sifVU, sifSmjer) VALUES (101, 1, 11)");
		// The new enrolment 101 points to the old one, 100, and carries the decision number and
		// date.
		s.executeUpdate("INSERT INTO rjesPrelazSm (sifUpGod, sifUpGodStari, brojRjesenje, datumRjesenje) VALUES (101, 100, '602-04/24-01', '15.09.2024')");

		IntegerField sifUpGodStari = new IntegerField();
		sifUpGodStari.setValue(100);
		CharField jmbag = new CharField();
		jmbag.setValue("0036000001");
		IntegerField sifVU = new IntegerField();
		sifVU.setValue(1);
		CharField paralelniStudij = new CharField();
		paralelniStudij.setValue("N");
		SmallintField akGodina = new SmallintField();
		akGodina.setValue(2024);
		// getPdfFile returns the path of the PDF it wrote; tekst reads page 1 from that path.
		String rjesenje = tekst(RjesenjePrelaz.getPdfFile(sifUpGodStari, jmbag, sifVU, paralelniStudij, akGodina));
		assertTrue(rjesenje.contains("602-04/24-01"), rjesenje);
		// The old programme must be named before the new one.
		assertTrue(rjesenje.indexOf("Fizika") < rjesenje.indexOf("Kemija"), rjesenje);

		// zaduženja: Ana duguje 100, Ivo je sve platio, Eva duguje 40 nakon storniranog zaduženja
		String[] transakcije = {"1, '0036000001', 300.00, NULL, NULL", "2, '0036000001', NULL, 200.00, NULL",
			"3, '0036000002', 300.00, NULL, NULL", "4, '0036000002', NULL, 300.00, NULL",
			"5, '0036000003', 40.00, NULL, NULL", "6, '0036000003', 500.00, NULL, 'D'"};
		// Every row gets the same year columns (institution 1, 2024, year 1, N), so all six
		// transactions belong to the same enrolment year of their student.
		for (int i = 0; i < transakcije.length; i++) {
			s.executeUpdate("INSERT INTO evidSkolarina (sifTran, JMBAG, iznDuguje, iznPotrazuje, oznStorno, sifVU, akGodina,"
				+ " nastGodina, paralelniStudij) VALUES (" + transakcije[i] + ", 1, 2024, 1, 'N')");
		}
		EvidSkolarinaGlavaWrapper glava = new EvidSkolarinaGlavaWrapper();
		DbCursor cursor = new DbCursor();
		// Ordering by JMBAG fixes the rows as 0036000001, 0036000002 and 0036000003.
		// openAndRelease binds the selected columns to the glava fields, and each fetch fills
		// those fields.
		cursor.openAndRelease("SELECT sifVU, JMBAG, akGodina, paralelniStudij, nastGodina FROM evidSkolarinaGlava ORDER BY JMBAG",
			new WrapperField[] {glava.sifVU, glava.JMBAG, glava.akGodina, glava.paralelniStudij, glava.nastGodina});
		// Row 2 is the student who has paid in full, 300 charged and 300 paid.
		cursor.fetchAbsolute(2);
		// With nothing owed, a single notice is refused with a CustomException instead of an empty
		// PDF.
		assertThrows(CustomException.class, () -> RjesenjeZaduzenja.getPdfFile(glava.JMBAG, glava.sifVU,
			glava.paralelniStudij, glava.akGodina, glava.nastGodina));
		// getPdfFileAll walks the whole cursor and gives a page only to the two students in debt,
		// so the second page is the notice for 40,00.
		PdfReader svi = new PdfReader(RjesenjeZaduzenja.getPdfFileAll(glava, cursor));
		assertEquals(2, svi.getNumberOfPages());
		assertTrue(new PdfTextExtractor(svi).getTextFromPage(2).contains("40,00"));
		// After printing all notices, the wrapper must still hold the row it was on before, the
		// second student.
		assertEquals("0036000002", glava.JMBAG.getString().trim());
	}

	/**
	 * Only page 1 is read; the decision is expected to fit on one page.
	 */
	private static String tekst(String pdf) throws Exception {
		return new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
	}
}
