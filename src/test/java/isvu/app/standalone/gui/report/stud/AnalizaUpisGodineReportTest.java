/*
 * Drives AnalizaUpisGodineReport through both ways it gets rows, and reads each result back
 * through tekst, which paints the report pages into a PDF and collects the strings drawn. The
 * first test feeds rows one by one through redak into outputToReport, with the report kind set by
 * reflection, and then calls finishReport. The second seeds year enrolments, places, a county, a
 * funding basis and residences, then lets prirediReport run its own dialog, which an AWT listener
 * accepts, and checks totals and percentages. Both sign in and set Globals.temUstanova to
 * institution 1 before the report is built.
 */
package isvu.app.standalone.gui.report.stud;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import inetsoft.report.ReportPages;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.stud.AnalizaUpisGodineWrapper;

import java.awt.AWTEvent;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;
import org.junit.jupiter.api.io.TempDir;

/**
 * Student, "Analiza upisa godine", Statistika: the report prints a block per county and a line per
 * school with the numbers of students enrolled, from the rows it is given as the server's
 * procedure hands them over (the report's outputToReport, once per row); and, as "Statistika" prepares it
 * (prirediReport), from the year enrolments themselves by the students' places of residence.
 */
class AnalizaUpisGodineReportTest {

	@TempDir
	Path dir;

	@Test
	@Timeout(value = 120, threadMode = ThreadMode.SEPARATE_THREAD)
	void theReportHoldsTheCountiesAndSchoolsOfItsRows() throws Exception {
		// Only the sign-in is needed here; no rows are inserted because the data arrives through
		// outputToReport.
		StandaloneInformixConnectionTest.signIn(dir, "ana");
		Globals.temUstanova = new OrgJedWrapper();
		Globals.temUstanova.sifOrgJed.setValue(1);
		Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
		// The cast selects the constructor overload that takes a RowWrapperExpandConstraint.
		AnalizaUpisGodineWrapper analiza = new AnalizaUpisGodineWrapper((RowWrapperExpandConstraint) null);
		analiza.sifVU.setValue(1);
		analiza.sifSmjer.setValue(1);
		analiza.akGodina.setValue(2021);
		analiza.nastGodina.setValue(2);
		analiza.sifIndUpis.setValue(1);
		AnalizaUpisGodineReport report = new AnalizaUpisGodineReport(analiza);
		// the kind of report the dialog of prirediReport asks for
		Field vrsta = AnalizaUpisGodineReport.class.getDeclaredField("reportType");
		vrsta.setAccessible(true);
		vrsta.set(report, "Ispis s razradom po \u0161kolama");

		// Worked example: county 21 with 30 students at 75 percent, and this school with 20 at 50;
		// the next row shares county 21, so both schools fall in one county block, while the third
		// row opens a new block for county 17.
		redak(report, 21, "Grad Zagreb", 101, "XV. gimnazija", "Zagreb", 30, 75, 20, 50);
		redak(report, 21, "Grad Zagreb", 102, "Tehnicka skola", "Zagreb", 30, 75, 10, 25);
		redak(report, 17, "Splitsko-dalmatinska", 201, "III. gimnazija", "Split", 10, 25, 10, 25);
		// Called after the last outputToReport, so the report is complete before tekst paginates
		// it.
		report.finishReport();

		String tekst = tekst(report);
		assertTrue(tekst.contains("Grad Zagreb") && tekst.contains("Splitsko-dalmatinska"), tekst);
		assertTrue(tekst.contains("XV. gimnazija") && tekst.contains("Tehnicka skola")
				&& tekst.contains("III. gimnazija"), tekst);
	}

	@Test
	@Timeout(value = 120, threadMode = ThreadMode.SEPARATE_THREAD)
	void theReportCountsTheEnrolmentsByCountyAndPlaceOfResidence() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		// the kind of report the dialog offers (by place of residence), accepted
		AWTEventListener dijalog = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof BasicDialog) {
				// Queued with invokeLater, so ok runs after the window-opened event has finished
				// dispatching instead of inside it.
				SwingUtilities.invokeLater(((BasicDialog) ((WindowEvent) e).getWindow())::ok);
			}
		};
		// Registered before prirediReport opens its dialog and removed in finally, so dialogs in
		// later tests are not accepted automatically.
		Toolkit.getDefaultToolkit().addAWTEventListener(dijalog, AWTEvent.WINDOW_EVENT_MASK);
		try {
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "ana").createStatement();
			s.executeUpdate("INSERT INTO zupanija (sifZupanija, nazZupanija) VALUES (21, 'Grad Zagreb')");
			s.executeUpdate("INSERT INTO mjesto (oznDrzava, postOzn, nazMjesto, sifZupanija) VALUES ('HR', '10000', 'Zagreb', 21)");
			s.executeUpdate("INSERT INTO temeljFinStudij (sifTemeljFin, opisTemeljFin) VALUES (1, 'Vlastita sredstva')");
			// Four enrolments, keys 1 to 4, each with a JMBAG made by appending i; all share the
			// institution, year, study year, funding basis 1 and sifIndUpis 1 that analiza is
			// given below.
			for (int i = 1; i <= 4; i++) {
				s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina, sifTemeljFin, sifIndUpis) "
						+ "VALUES (" + i + ", '000100000" + i + "', 1, 'N', 2021, 2, 1, 1)");
				s.executeUpdate("INSERT INTO upGodSmjer (sifUpGod, sifVU, sifSmjer) VALUES (" + i + ", 1, 1)");
				// the fourth student's residence is not known
				if (i < 4) s.executeUpdate("INSERT INTO studAkGod (JMBAG, akGodina, oznDrzavaPreb, postOznPreb) VALUES ('000100000" + i
						+ "', 2021, 'HR', '10000')");
			}
			Globals.temUstanova = new OrgJedWrapper();
			Globals.temUstanova.sifOrgJed.setValue(1);
			AnalizaUpisGodineWrapper analiza = new AnalizaUpisGodineWrapper((RowWrapperExpandConstraint) null);
			analiza.sifVU.setValue(1);
			analiza.sifSmjer.setValue(1);
			analiza.akGodina.setValue(2021);
			analiza.nastGodina.setValue(2);
			analiza.sifIndUpis.setValue(1);
			AnalizaUpisGodineReport report = new AnalizaUpisGodineReport(analiza);
			// prirediReport returning false would mean nothing was prepared, and the text checks
			// below would be meaningless.
			assertTrue(report.prirediReport());

			String tekst = tekst(report);
			// Worked example: four enrolments in total, and three of them have a studAkGod row
			// with a residence.
			assertTrue(tekst.contains("Ukupan broj upisanih studenata: 4") && tekst.contains("navedeno prebivali\u0161te: 3"), tekst);
			// the county and the place, each with its 3 students (75 %), also by funding basis
			assertTrue(tekst.contains("Grad Zagreb") && tekst.contains("\nZagreb\n") && tekst.contains(" - Vlastita sredstva"), tekst);
			// 3 of 4 students is 75 percent, printed with two decimals.
			assertTrue(tekst.contains("75.00"), tekst);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dijalog);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * Builds the typed field objects outputToReport takes, in its parameter order: county code and
	 * name, school code, name and place, two empty text fields, then the county count and percent
	 * and the school count and percent.
	 */
	private static void redak(AnalizaUpisGodineReport report, int sifZupanija, String nazZupanija, int sifSkola,
			String nazSkola, String mjesto, int upisanoZupanija, int postoZupanija, int upisano, int posto)
			throws Exception {
		SmallintField zupanija = new SmallintField();
		zupanija.setValue(sifZupanija);
		CharField naziv = new CharField();
		naziv.setValue(nazZupanija);
		IntegerField skola = new IntegerField();
		skola.setValue(sifSkola);
		CharField nazivSkole = new CharField();
		nazivSkole.setValue(nazSkola);
		CharField mjestoSkole = new CharField();
		mjestoSkole.setValue(mjesto);
		IntegerField uZupaniji = new IntegerField();
		uZupaniji.setValue(upisanoZupanija);
		DecimalField postoUZupaniji = new DecimalField();
		postoUZupaniji.setValue(new BigDecimal(postoZupanija));
		IntegerField uSkoli = new IntegerField();
		uSkoli.setValue(upisano);
		DecimalField postoUSkoli = new DecimalField();
		postoUSkoli.setValue(new BigDecimal(posto));
		// One empty CharField fills both unused text parameters.
		CharField prazno = new CharField();
		report.outputToReport(zupanija, naziv, skola, nazivSkole, mjestoSkole, prazno, prazno, uZupaniji,
				postoUZupaniji, uSkoli, postoUSkoli);
	}

	/** the text of the report's pages, printed into a PDF as a printer job prints them */
	private static String tekst(AnalizaUpisGodineReport report) throws Exception {
		// The same width and height are used for the ReportPages layout and the PDF page, so each
		// report page is painted onto exactly one PDF page.
		float w = 595, h = 842;
		ReportPages pages = new ReportPages(report, w, h);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document(new Rectangle(w, h));
		PdfWriter writer = PdfWriter.getInstance(document, out);
		document.open();
		// ReportPages counts pages from 0, while PdfReader below counts from 1.
		for (int i = 0; i < pages.getPageCount(); i++) {
			document.newPage();
			// Each page gets its own Graphics2D, which is disposed before the next page so its
			// drawing is written into this page's content.
			Graphics2D g = writer.getDirectContent().createGraphics(w, h);
			pages.paint(g, i);
			g.dispose();
		}
		document.close();
		PdfReader pdf = new PdfReader(out.toByteArray());
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
			// the strings the page shows (Tj), in the order it shows them
			Matcher m = Pattern.compile("\\((.*?)\\)\\s*Tj").matcher(new String(pdf.getPageContent(i), "Cp1252"));
			while (m.find()) {
				// One string per line, which is why the second test can look for the place as a
				// line of its own between newlines.
				sb.append(m.group(1)).append('\n');
			}
		}
		return sb.toString();
	}
}
