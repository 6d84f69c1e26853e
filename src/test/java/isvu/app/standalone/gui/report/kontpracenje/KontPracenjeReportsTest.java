/*
 * Tests the continuous-assessment reports for subject 77, offering 1, semester 1 of 2024. Each
 * test fills tables, builds the report from the wrappers and cursors a screen would pass, and
 * searches the printed text. predmet runs before each test: it signs in, sets the institution in
 * Globals, builds the offering and check wrappers that every report takes, and inserts two
 * students. Tests that need a list cursor build a wrapper with an attach pattern and open it
 * through kursor. tekst paints every report page into an in-memory PDF and pulls out the shown
 * strings, so the assertions see the text a printed page carries.
 */
package isvu.app.standalone.gui.report.kontpracenje;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import inetsoft.report.ReportPages;
import inetsoft.report.StyleSheet;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.PrijavaProvjeraKPWrapper;
import isvu.db.wrapper.basic.VrProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGCiljKPWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;
import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.RezultatProvjeraKPTempWrapper;
import isvu.db.wrapper.kontpracenje.TerminProvjeraKPWrapper;

import java.awt.Graphics2D;
import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;
import org.junit.jupiter.api.io.TempDir;

/**
 * Kontinuirano praćenje: each assessment report holds the rows of the stand-in database for the
 * subject's offering (predmet 77, 1. izvedba, 1. semestar 2024/2025); the final results also as the points of a
 * check entered are reckoned into them.
 */
class KontPracenjeReportsTest {

	@TempDir
	Path dir;

	/**
	 * sql runs through this connection only. The DbStatement and DbCursor calls take no connection
	 * argument.
	 */
	private Connection c;
	private IzvPredSemAGWrapper izvPredSemAG;
	private ProvjeraKPWrapper provjeraKP;

	@BeforeEach
	void predmet() throws Exception {
		c = StandaloneInformixConnectionTest.signIn(dir, "ana");
		// Globals.temUstanova is static state shared by all tests, so it is set again before each
		// one.
		Globals.temUstanova = new OrgJedWrapper();
		Globals.temUstanova.sifOrgJed.setValue(1);
		Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
		// These keys (77, 1, 1, 2024) match every row the tests insert. akGodina2 carries the
		// second year of 2024/2025.
		izvPredSemAG = new IzvPredSemAGWrapper();
		izvPredSemAG.sifPred.setValue(77);
		izvPredSemAG.rbrIzvedba.setValue(1);
		izvPredSemAG.rbrElUstNast.setValue(1);
		izvPredSemAG.akGodina.setValue(2024);
		izvPredSemAG.akGodina2.setValue(2025);
		// Name and VU code are set directly on the nested wrappers rather than fetched. sifVU 1
		// matches the studVU rows the schedule tests insert.
		izvPredSemAG.izvPred.pred.nazPred.setValue("Matematika 1");
		izvPredSemAG.izvPred.pred.sifVU.setValue(1);
		// The check (rbrVrProvjera 1, rbrOdrzProvjera 1) is given to the registration, result and
		// schedule reports. Its description Medjuispit is what those tests look for.
		provjeraKP = new ProvjeraKPWrapper();
		provjeraKP.rbrVrProvjera.setValue(1);
		provjeraKP.rbrOdrzProvjera.setValue(1);
		provjeraKP.vrProvjera.opisVrProvjera.setValue("Medjuispit");
		// Two students whose JMBAG, surname and given name the reports print. Both exist in every
		// test.
		sql("INSERT INTO stud (JMBAG, imeStud, prezStud) VALUES ('0036000001', 'Ana', 'Horvat')");
		sql("INSERT INTO stud (JMBAG, imeStud, prezStud) VALUES ('0036000002', 'Ivo', 'Kovac')");
	}

	@Test
	@Timeout(value = 120, threadMode = ThreadMode.SEPARATE_THREAD)
	void konacniRezultatiPoCiljevima() throws Exception {
		sql("INSERT INTO ciljKP (sifCiljKP, nazCiljKP, prioritet) VALUES (1, 'Prolaz', 1)");
		sql("INSERT INTO izvPredSemAGCiljKP (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifCiljKP) VALUES (77, 1, 1, 2024, 1)");
		// Final points per goal are stored directly for both students. The 87.5 is expected
		// printed with two decimals, as 87.50.
		sql("INSERT INTO studRezultatProvjeraKP (sifPred, rbrIzvedba, rbrElUstNast, akGodina, JMBAG, sifCiljKP, sumaBodova) "
				+ "VALUES (77, 1, 1, 2024, '0036000001', 1, 87.5)");
		sql("INSERT INTO studRezultatProvjeraKP (sifPred, rbrIzvedba, rbrElUstNast, akGodina, JMBAG, sifCiljKP, sumaBodova) "
				+ "VALUES (77, 1, 1, 2024, '0036000002', 1, 61)");
		KonacniRezultatKPReport report = new KonacniRezultatKPReport(izvPredSemAG);
		report.prirediReport();
		String tekst = tekst(report);
		assertTrue(tekst.contains("Matematika 1") && tekst.contains("prolaz"), tekst);
		assertTrue(tekst.contains("0036000001") && tekst.contains("Horvat, Ana") && tekst.contains("87.50"), tekst);
		assertTrue(tekst.contains("0036000002") && tekst.contains("Kovac, Ivo"), tekst);
	}

	@Test
	@Timeout(value = 120, threadMode = ThreadMode.SEPARATE_THREAD)
	void prijavljeniStudenti() throws Exception {
		// Two registrations, keyed 1 and 2, for the same check (1, 1, 1), one per student.
		sql("INSERT INTO prijavaProvjeraKP (sifPrijavaProvjeraKP, JMBAG, sifPred, rbrIzvedba, rbrElUstNast, akGodina, "
				+ "sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera) VALUES (1, '0036000001', 77, 1, 1, 2024, 1, 1, 1)");
		sql("INSERT INTO prijavaProvjeraKP (sifPrijavaProvjeraKP, JMBAG, sifPred, rbrIzvedba, rbrElUstNast, akGodina, "
				+ "sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera) VALUES (2, '0036000002', 77, 1, 1, 2024, 1, 1, 1)");
		// the registration list of the screen (PrijavaProvjeraKPListaForm) and its cursor
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern attaches the check and the student to each registration, so the cursor's
		// query can fetch student columns together with the registration.
		rwec.setAttachPattern("/prijavaProvjeraKP|/prijavaProvjeraKP/provjeraKP|/prijavaProvjeraKP/stud");
		PrijavaProvjeraKPWrapper prijava = new PrijavaProvjeraKPWrapper(rwec);
		// The wrapper and its student are the fetched fields. The report receives this same
		// wrapper together with the opened cursor.
		DbCursor dbc = kursor(prijava, prijava, prijava.stud);
		PrijavaProvjeraReport report = new PrijavaProvjeraReport(izvPredSemAG, prijava, provjeraKP, dbc);
		report.prirediReport();
		String tekst = tekst(report);
		assertTrue(tekst.contains("Popis prijavljenih studenata") && tekst.contains("Medjuispit"), tekst);
		assertTrue(tekst.contains("0036000001") && tekst.contains("Horvat") && tekst.contains("0036000002")
				&& tekst.contains("Kovac"), tekst);
	}

	@Test
	@Timeout(value = 120, threadMode = ThreadMode.SEPARATE_THREAD)
	void rezultatiProvjere() throws Exception {
		// the temporary table of the results screen (RezultatProvjeraKPTempListaForm), as it makes it
		DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE _rezultatProvjeraKPTemp (sifPred INTEGER, rbrIzvedba SMALLINT, "
				+ "rbrElUstNast SMALLINT, akGodina SMALLINT, sifVrProvjera SMALLINT, rbrVrProvjera SMALLINT, rbrOdrzProvjera SMALLINT, "
				+ "JMBAG CHAR(10), brojBodProvjera DECIMAL(8,2), oznOsoba NCHAR(5), sifStatUpPred SMALLINT) WITH NO LOG");
		// oznOsoba and sifStatUpPred stay NULL in both rows. The points 42.5 and 17 are expected
		// back as 42.50 and 17.00.
		DbStatement.executeUpdateAndRelease("INSERT INTO _rezultatProvjeraKPTemp (sifPred, rbrIzvedba, rbrElUstNast, akGodina, "
				+ "sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, JMBAG, brojBodProvjera) VALUES (77, 1, 1, 2024, 1, 1, 1, '0036000001', 42.5)");
		DbStatement.executeUpdateAndRelease("INSERT INTO _rezultatProvjeraKPTemp (sifPred, rbrIzvedba, rbrElUstNast, akGodina, "
				+ "sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, JMBAG, brojBodProvjera) VALUES (77, 1, 1, 2024, 1, 1, 1, '0036000002', 17)");
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Student, check and person are attached to each temporary result row; the cursor fetches
		// the row and its student.
		rwec.setAttachPattern("/rezultatProvjeraKPTemp|/rezultatProvjeraKPTemp/stud|/rezultatProvjeraKPTemp/provjeraKP"
				+ "|/rezultatProvjeraKPTemp/osoba");
		RezultatProvjeraKPTempWrapper rezultat = new RezultatProvjeraKPTempWrapper(rwec);
		DbCursor dbc = kursor(rezultat, rezultat, rezultat.stud);
		RezultatProvjeraReport report = new RezultatProvjeraReport(izvPredSemAG, rezultat, provjeraKP, dbc);
		report.prirediReport();
		String tekst = tekst(report);
		assertTrue(tekst.contains("Medjuispit"), tekst);
		assertTrue(tekst.contains("0036000001") && tekst.contains("Horvat") && tekst.contains("42.50"), tekst);
		assertTrue(tekst.contains("0036000002") && tekst.contains("Kovac") && tekst.contains("17.00"), tekst);
	}

	@Test
	@Timeout(value = 120, threadMode = ThreadMode.SEPARATE_THREAD)
	void rasporedStudenataPoTerminima() throws Exception {
		sql("INSERT INTO dvorana (sifDvorana, oznDvorana, ulicaBr) VALUES (5, 'A-101', 'Unska 3')");
		// One published term ('D') on 18 November 2024 at 09:00 in hall 5. The date is expected as
		// 18.11.2024 and the hall as its label A-101.
		sql("INSERT INTO terminProvjeraKP (sifTerminProvjeraKP, sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, "
				+ "rbrVrProvjera, rbrOdrzProvjera, datumTerminProvjera, satIspitOdProvjera, sifDvorana, objavaRaspProvjera) "
				+ "VALUES (1, 77, 1, 1, 2024, 1, 1, 1, DATE '2024-11-18', TIME '09:00:00', 5, 'D')");
		// Both students are placed in term 1 and enrolled at VU 1, the sifVU that predmet set on
		// the subject.
		for (String jmbag : new String[] {"0036000001", "0036000002"}) {
			sql("INSERT INTO studRaspProvjeraKP (sifTerminProvjeraKP, JMBAG) VALUES (1, '" + jmbag + "')");
			sql("INSERT INTO studVU (JMBAG, sifVU) VALUES ('" + jmbag + "', 1)");
		}
		// the term list of the screen (TerminProvjeraKPListaForm) and its cursor
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Check, hall and person are attached to each term, and the cursor fetches the term with
		// its hall.
		rwec.setAttachPattern("/terminProvjeraKP|/terminProvjeraKP/provjeraKP|/terminProvjeraKP/dvorana|/terminProvjeraKP/osoba");
		TerminProvjeraKPWrapper termin = new TerminProvjeraKPWrapper(rwec);
		DbCursor dbc = kursor(termin, termin, termin.dvorana);
		RaspProvjeraKPReport report = new RaspProvjeraKPReport(izvPredSemAG, provjeraKP, termin, dbc);
		// The next test passes the same argument 1, but with three terms of which only term 1 is
		// published.
		report.prirediReport(1);
		String tekst = tekst(report);
		assertTrue(tekst.contains("Raspored za provjeru") && tekst.contains("Medjuispit") && tekst.contains("Matematika 1"), tekst);
		assertTrue(tekst.contains("18.11.2024") && tekst.contains("A-101"), tekst);
		assertTrue(tekst.contains("0036000001") && tekst.contains("Horvat, Ana") && tekst.contains("0036000002")
				&& tekst.contains("Kovac, Ivo"), tekst);
	}

	@Test
	@Timeout(value = 120, threadMode = ThreadMode.SEPARATE_THREAD)
	void rasporedSNeobjavljenimTerminimaIspisujeSvakogStudentaJednom() throws Exception {
		sql("INSERT INTO dvorana (sifDvorana, oznDvorana, ulicaBr) VALUES (5, 'A-101', 'Unska 3')");
		// the first term is published, the two later ones are not yet
		String[] objava = {"D", "N", "N"};
		for (int t = 1; t <= 3; t++) {
			sql("INSERT INTO terminProvjeraKP (sifTerminProvjeraKP, sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, "
					+ "rbrVrProvjera, rbrOdrzProvjera, datumTerminProvjera, satIspitOdProvjera, sifDvorana, objavaRaspProvjera) "
					+ "VALUES (" + t + ", 77, 1, 1, 2024, 1, 1, 1, DATE '2024-11-" + (17 + t) + "', TIME '09:00:00', 5, '" + objava[t - 1] + "')");
		}
		for (String jmbag : new String[] {"0036000001", "0036000002"}) {
			// Students are placed only in term 1, so any second printing of a name would come from
			// repeating the published schedule.
			sql("INSERT INTO studRaspProvjeraKP (sifTerminProvjeraKP, JMBAG) VALUES (1, '" + jmbag + "')");
			sql("INSERT INTO studVU (JMBAG, sifVU) VALUES ('" + jmbag + "', 1)");
		}
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/terminProvjeraKP|/terminProvjeraKP/provjeraKP|/terminProvjeraKP/dvorana|/terminProvjeraKP/osoba");
		TerminProvjeraKPWrapper termin = new TerminProvjeraKPWrapper(rwec);
		DbCursor dbc = kursor(termin, termin, termin.dvorana);
		RaspProvjeraKPReport report = new RaspProvjeraKPReport(izvPredSemAG, provjeraKP, termin, dbc);
		report.prirediReport(1);
		String tekst = tekst(report);
		// the schedule of the published term is printed once, not once more for the unpublished terms
		assertEquals(1, tekst.split("Horvat, Ana", -1).length - 1, tekst);
		assertEquals(1, tekst.split("Kovac, Ivo", -1).length - 1, tekst);
	}

	@Test
	@Timeout(value = 120, threadMode = ThreadMode.SEPARATE_THREAD)
	void definicijaPracenjaPredmeta() throws Exception {
		sql("INSERT INTO ciljKP (sifCiljKP, nazCiljKP, prioritet) VALUES (1, 'Prolaz', 1)");
		// The goal needs 50 points. Below, the check type needs 20 for that goal and the held
		// check is worth 40. Each number is expected printed with two decimals.
		sql("INSERT INTO izvPredSemAGCiljKP (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifCiljKP, minBrojBod) VALUES (77, 1, 1, 2024, 1, 50)");
		sql("INSERT INTO vrProvjera (sifVrProvjera, opisVrProvjera) VALUES (1, 'Medjuispit')");
		sql("INSERT INTO vrProvjeraKP (akGodina, sifPred, rbrIzvedba, rbrElUstNast, sifCiljKP, sifVrProvjera, minBrojBod) "
				+ "VALUES (2024, 77, 1, 1, 1, 1, 20)");
		sql("INSERT INTO izvPredSemAGVrProvjeraKP (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera) VALUES (77, 1, 1, 2024, 1)");
		sql("INSERT INTO provjeraKP (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera, "
				+ "opisProvjera, datumProvjera, maxBrojBod) VALUES (77, 1, 1, 2024, 1, 1, 1, 'Prvi medjuispit', DATE '2024-11-18', 40)");
		// the check list of the screen (IzvPredSemAGMDFrame) and its cursor
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the check rows are fetched, so the cursor is opened with the wrapper alone as its
		// fetch field.
		rwec.setAttachPattern("/provjeraKP");
		ProvjeraKPWrapper provjere = new ProvjeraKPWrapper(rwec);
		// The check-type and goal wrappers are passed empty. The texts checked for them are those
		// of the rows inserted above.
		IzvPredSemAGReport report = new IzvPredSemAGReport(izvPredSemAG, new VrProvjeraKPWrapper(), new IzvPredSemAGCiljKPWrapper(),
				provjere, kursor(provjere, provjere));
		report.prirediReport();
		String tekst = tekst(report);
		assertTrue(tekst.contains("Matematika 1") && tekst.contains("Prolaz") && tekst.contains("50.00"), tekst);
		assertTrue(tekst.contains("Medjuispit") && tekst.contains("20.00"), tekst);
		assertTrue(tekst.contains("Prvi medjuispit") && tekst.contains("40.00"), tekst);
	}

	@Test
	@Timeout(value = 120, threadMode = ThreadMode.SEPARATE_THREAD)
	void bodoviProvjereUKonacnimRezultatima() throws Exception {
		sql("INSERT INTO ciljKP (sifCiljKP, nazCiljKP, prioritet) VALUES (1, 'Prolaz', 1)");
		// Goal Prolaz needs 50 points, and grade A (pass 'D') starts at 80. So 87.50 is expected
		// with A, and 30.00 is checked without a grade.
		sql("INSERT INTO izvPredSemAGCiljKP (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifCiljKP, minBrojBod) VALUES (77, 1, 1, 2024, 1, 50)");
		sql("INSERT INTO vrProvjeraKP (akGodina, sifPred, rbrIzvedba, rbrElUstNast, sifCiljKP, sifVrProvjera) VALUES (2024, 77, 1, 1, 1, 1)");
		sql("INSERT INTO ocjena (sifOcjena, kratOcjena, oznVrstaOcjena, oznProlaz) VALUES (1, 'A', 'ECTS', 'D')");
		sql("INSERT INTO izvPredSemAGCiljKPOcjena (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifCiljKP, sifOcjena, minBrojBod) "
				+ "VALUES (77, 1, 1, 2024, 1, 1, 80)");
		// the points of the check as the screen of its tasks saves them (RezultatProvjeraKPZadatakTempListaForm), with its list of the tasks
		sql("CREATE TEMP TABLE _rezultatProvjeraKPZadatakTemp (sifPred INTEGER, rbrIzvedba SMALLINT, rbrElUstNast SMALLINT, akGodina SMALLINT, "
				+ "sifVrProvjera SMALLINT, rbrVrProvjera SMALLINT, rbrOdrzProvjera SMALLINT, rbrZadatak SMALLINT, JMBAG CHAR(10), "
				+ "brojBodZadatak DECIMAL(8,2), oznOsoba NCHAR(5)) WITH NO LOG");
		// Each string supplies the JMBAG and points arguments after the offering and check keys
		// (77, 1, 1, 2024, 1, 1, 1). The last parameter is NULL.
		for (String rezultat : new String[] {"'0036000001', 87.50", "'0036000002', 30.00"}) {
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE insertRezultatProvjeraKP(77, 1, 1, 2024, 1, 1, 1, " + rezultat + ", NULL)");
		}
		KonacniRezultatKPReport report = new KonacniRezultatKPReport(izvPredSemAG);
		report.prirediReport();
		// Whitespace runs are collapsed to single spaces, so one printed row reads as JMBAG, name,
		// points and grade in a single line.
		String tekst = tekst(report).replaceAll("\\s+", " ");
		assertTrue(tekst.contains("0036000001 Horvat, Ana 87.50 A") && tekst.contains("0036000002 Kovac, Ivo 30.00"), tekst);
	}

	/** the cursor of a list form over the wrapper, as its query opens it */
	private static DbCursor kursor(RowWrapper wrapper, Object... fetchFields) throws SQLException {
		DbCursor dbc = new DbCursor();
		dbc.openAndRelease(wrapper.getQBEManager().makeQuery(fetchFields, true), RowWrapper.createWrapperFieldArray(fetchFields));
		return dbc;
	}

	private void sql(String s) throws Exception {
		// Each call runs one update through the test's connection. The row count is ignored and
		// the statement is not closed.
		c.createStatement().executeUpdate(s);
	}

	/** the text of the report's pages, printed into a PDF as a printer job prints them */
	private static String tekst(StyleSheet report) throws Exception {
		// 595 by 842 points is A4 portrait. The PDF pages use the same rectangle that ReportPages
		// lays out for, so the painted content fits each page.
		float w = 595, h = 842;
		ReportPages pages = new ReportPages(report, w, h);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document(new Rectangle(w, h));
		PdfWriter writer = PdfWriter.getInstance(document, out);
		document.open();
		for (int i = 0; i < pages.getPageCount(); i++) {
			document.newPage();
			// Each page gets a new PDF page and a fresh Graphics2D over its direct content.
			// dispose writes what was painted into that page.
			Graphics2D g = writer.getDirectContent().createGraphics(w, h);
			pages.paint(g, i);
			g.dispose();
		}
		document.close();
		PdfReader pdf = new PdfReader(out.toByteArray());
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
			// Only literal strings shown with Tj are caught, each becoming one line. Text split
			// across several Tj operators appears on separate lines, and escapes inside the
			// parentheses stay as written.
			Matcher m = Pattern.compile("\\((.*?)\\)\\s*Tj").matcher(new String(pdf.getPageContent(i), "Cp1252"));
			while (m.find()) {
				sb.append(m.group(1)).append('\n');
			}
		}
		return sb.toString();
	}
}
