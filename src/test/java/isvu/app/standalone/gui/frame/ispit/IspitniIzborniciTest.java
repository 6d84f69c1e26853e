/*
 * Exercises IsvuZavodska's exam screens, and the IsvuPDS screens that unlock or review a locked
 * period, inside this JVM against a database signed in as referada in a folder of each test's own.
 * signInAndSeed registers a window listener that records and closes dialogs, seeds the catalogue,
 * an exam period of course 101 and two registered students, and builds the Zavodska window. Each
 * test then drives menus on the event thread, reads tables back over the shared Statement, and
 * checks the recorded dialog titles and the screens' alert lines. close disposes the window,
 * removes the listener and restores the global settings.
 */
package isvu.app.standalone.gui.frame.ispit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.report.GridFormReportTest;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;

import inetsoft.report.PreviewView;
import inetsoft.report.j2d.StyleBook;

import isvu.app.standalone.gui.IsvuPDS;
import isvu.app.standalone.gui.IsvuZavodska;
import isvu.app.standalone.gui.report.ispit.IspitnaListaDialog;
import isvu.app.standalone.gui.report.ispit.IspitnaListaReport;
import isvu.app.standalone.gui.util.Globals;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JLabel;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Zavodska's other exam menus after the written-exam chain (IspitniLanacTest), with catalogue rows seeded (a
 * course, two students enrolled in it, a kind of exam period, a hall, the grades) and an exam period of the
 * course with both students registered: "Raspored za usmeni ispit" -> an oral group with the course, a term
 * and a student placed in it, and two terms that take the group's students by the numbers asked;
 * "Rezultati usmenih ispita" -> the student's grade, and a student exempt from the written part shown so with
 * the exemption's grade; "Ispit pred povjerenstvom" -> the course's teacher offered to a committee and saved as its
 * member; "Prijava ispita" -> a registration refused by a ban on the course's exam; "Zaključavanje ispitnih
 * rokova" -> the exam list with the grade entered, and grouped by teacher with a group's legend; the period locked, whose grades then refuse a change
 * until IsvuPDS's "Otključavanje ispitnih rokova" unlocks it and lists the change, and IsvuPDS's "Pregled
 * podataka o zaključanim rokovima" shows a locked period; "Priznavanje ispita" -> a recognised exam saved and listed under the student; "Oslobođenje
 * od dijela ispita" and "Studenti bez prava na potpis iz predmeta" -> a student under a new head; the two
 * "Postavljanje statusa predmeta na odslušan/obavljen" screens -> the semester found, the course's last
 * component taken, a course's students set attended by course; "Studenti koji nisu položili predmet" ->
 * the course with its two students.
 */
class IspitniIzborniciTest {

	/**
	 * A new folder for each test, so every test starts from its own database and user settings.
	 */
	@TempDir
	Path dir;

	/**
	 * Shared by signInAndSeed and the test; s is also used after invokeAndWait returns to check
	 * what the screens saved.
	 */
	Connection conn;
	Statement s;
	IsvuZavodska zav;
	/**
	 * Titles of the dialogs that the dialogs listener closed, in order of opening; the exam list
	 * dialog is not recorded. Tests expect it to be empty or to hold the one title they name.
	 */
	final List<String> messages = new ArrayList<>();
	/**
	 * Kept in a field so that close removes exactly the listener signInAndSeed registered.
	 */
	AWTEventListener dialogs;
	LookAndFeel lookAndFeel;
	String home;
	/**
	 * The application name before the test; some tests switch to IsvuPDS's name, and close puts
	 * this one back.
	 */
	String application;

	/**
	 * These overloads forward to IspitniLanacTest, so typing, clicking and reading cells work here
	 * exactly as in the chain test.
	 */
	static void type(ClassicForm form, String field, String text) {
		IspitniLanacTest.type(form, field, text);
	}

	static void type(GridForm grid, String field, String text) {
		IspitniLanacTest.type(grid, field, text);
	}

	static void click(GridForm grid, String field) {
		IspitniLanacTest.click(grid, field);
	}

	static String text(ClassicForm form, String field) {
		return IspitniLanacTest.text(form, field);
	}

	static String cell(GridForm grid, String field, int row) {
		return IspitniLanacTest.cell(grid, field, row);
	}

	/** the alerts the screen's forms show */
	static List<String> alerts(Container c) {
		// Searches depth first, so the alerts come in component order.
		List<String> list = new ArrayList<>();
		for (Component x : c.getComponents()) {
			// A label counts as an alert only when it is visible, has text and has the look and
			// feel's MessageField.alertBackground as its background; message lines with any other
			// background are skipped.
			if (x instanceof JLabel && x.isVisible() && ((JLabel) x).getText() != null
					&& x.getBackground().equals(UIManager.getColor("MessageField.alertBackground"))) {
				list.add(((JLabel) x).getText().trim());
			}
			// A JLabel is itself a Container, so every component is searched in turn and alerts at
			// any depth inside the frame are found.
			if (x instanceof Container) list.addAll(alerts((Container) x));
		}
		return list;
	}

	/** the confirmations answered "Da" until the listener is removed */
	static AWTEventListener answerDa() {
		// Runs for every window opened while the listener is registered. Only JDialogs are
		// examined: each JOptionPane in the content pane gets the value Da, the same answer a
		// click on that option gives.
		AWTEventListener da = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				for (Component c : ((JDialog) ((WindowEvent) e).getWindow()).getContentPane().getComponents()) {
					if (c instanceof JOptionPane) ((JOptionPane) c).setValue("Da");
				}
			}
		};
		// The caller must remove the returned listener once the confirmation has been answered;
		// otherwise later dialogs in the same JVM would also be answered Da.
		Toolkit.getDefaultToolkit().addAWTEventListener(da, AWTEvent.WINDOW_EVENT_MASK);
		return da;
	}

	/** IsvuPDS as its main builds it; the start steps after the window are taken by the test */
	static class Pds extends IsvuPDS {
		Pds() {
			super(IsvuPDS.APP_NAME);
		}

		/**
		 * Empty, so creating a Pds builds only the window; the tests enable its menus themselves.
		 */
		@Override
		public void initMain() {
		}
	}

	@BeforeEach
	void signInAndSeed() throws Exception {
		// The replaced user.home, put back by close.
		home = System.setProperty("user.home", dir.toString());
		application = ApplicationContext.getApplicationName();
		dialogs = e -> {
			// The exam list dialog is confirmed by calling its ok from a later event, after the
			// window has finished opening; it is not added to messages.
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof IspitnaListaDialog) {
				SwingUtilities.invokeLater(((IspitnaListaDialog) ((WindowEvent) e).getWindow())::ok);
			} else if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(d.getTitle());
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		lookAndFeel = UIManager.getLookAndFeel();
		GUIApplicationContext.initGUI();
		conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
		// The institution set directly on Globals.temUstanova: code 1, the sifVU every seeded row
		// uses.
		Globals.temUstanova.sifOrgJed.setValue(1);
		Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
		s = conn.createStatement();
		s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, polazeSe) VALUES (101, 'Matematika', 'MAT', 1, 'D')");
		// the course is among the user's permissions: a permission of the user's person, employed at the institution
		s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, login_name) VALUES ('RE001', 'Rea', 'Erak', 'referada')");
		s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova) VALUES ('RE001', 1)");
		s.executeUpdate("INSERT INTO djelatDozvPred (oznOsoba, sifPred, sifVU, mozeMijenjati) VALUES ('RE001', 101, 1, 'D')");
		// The one kind of period, R, used by every period and registration here.
		s.executeUpdate("INSERT INTO vrstaRok VALUES ('R', 'redovni', 'D')");
		s.executeUpdate("INSERT INTO dvorana (sifDvorana, sifVU, oznDvorana, kapacitetIspit) VALUES (7, 1, 'D1', 100)");
		// Two ECTS grades: code 1 (A) passes and code 6 (F) fails. The tests use 1 as the passed
		// grade and 6 as the failed one.
		s.executeUpdate("INSERT INTO ocjena (sifOcjena, kratOcjena, oznVrstaOcjena, oznProlaz) VALUES (1, 'A', 'ECTS', 'D'), (6, 'F', 'ECTS', 'N')");
		// The institution's kind of grade is set to ECTS, matching oznVrstaOcjena of the grades
		// just inserted.
		s.executeUpdate("UPDATE paramVU SET oznVrstaOcjena = 'ECTS', brDanaZaPrijavu = 7, brDanaZaOdjavu = 2 WHERE sifVU = 1");
		// The period of 25.01.2027 for course 101, unlocked (N), which most tests query.
		s.executeUpdate("INSERT INTO rok (sifPred, datumRok, oznVrstaRok, oznZakljuc) VALUES (101, '2027-01-25', 'R', 'N')");
		// Both students, 0001000001 and 0001000002, each get an enrolment year 2026, course 101 in
		// it, and a first-attempt registration (rbrIzlaz 1) for the period.
		for (String jmbag : new String[] {"0001000001", "0001000002"}) {
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('" + jmbag + "', 'Ana', '"
					+ (jmbag.endsWith("1") ? "Horvat" : "Kovač") + "', 1)");
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('" + jmbag + "', 1)");
			s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, akGodina, obavioSve) VALUES (0, '" + jmbag + "', 1, 2026, 'D')");
			// INSERT with SELECT takes sifUpGod from the enrolment row just written, whatever key
			// the database stored for it, so the key need not be read back.
			s.executeUpdate("INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred) "
					+ "SELECT sifUpGod, 101, 1, 1 FROM upisGodine WHERE JMBAG = '" + jmbag + "'");
			s.executeUpdate("INSERT INTO ispit (JMBAG, sifPred, datumRok, oznVrstaRok, sifVU, rbrIzlaz) VALUES ('" + jmbag
					+ "', 101, '2027-01-25', 'R', 1, 1)");
		}
		// The window is built on the event thread and kept in zav for the test.
		SwingUtilities.invokeAndWait(() -> {
			zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
			zav.setEnabledMenus(true);
		});
	}

	@AfterEach
	void close() throws Exception {
		// The window is disposed first, while the dialogs listener is still registered, so a
		// dialog opened while closing is still handled.
		SwingUtilities.invokeAndWait(() -> zav.dispose());
		Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
		UIManager.setLookAndFeel(lookAndFeel);
		System.setProperty("user.home", home);
		// Needed after the tests that switch the name to IsvuPDS's.
		ApplicationContext.setApplicationName(application);
	}

	@Test
	void anOralExamGroupTakesAStudentInItsTermWhoGetsAGrade() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// oralGroup returns the schedule with a saved group for 25.01.2027 holding course 101.
			ClassicFormFrame raspored = oralGroup();
			GridForm termini = (GridForm) raspored.getForm("terminUsmeniLista");
			GridForm studenti = (GridForm) raspored.getForm("studRaspUsmeniLista");
			// Makes the terms grid the form that Unesi acts on.
			termini.setLastFocusedComponent();
			termini.executeAction("Unesi (F8)");
			type(termini, "F.datumIspit", "26.01.2027");
			type(termini, "F.satIspitOd", "09:00");
			type(termini, "F.sifDvorana", "7");
			// Clicking another cell moves off the hall field, so the typed value is taken before
			// Prihvati.
			click(termini, "F.opisMjestoUsmeni");
			termini.executeAction("Prihvati (F10)");
			studenti.setLastFocusedComponent();
			studenti.executeAction("Unesi (F8)");
			type(studenti, "F.JMBAG", "0001000001");
			click(studenti, "F.imeStud");
			studenti.executeAction("Prihvati (F10)");
			// The placed student's row shows course 101 from the group, although no course was
			// typed for it.
			assertEquals("101", cell(studenti, "F.sifPred", 0));

			zav.getMenuItem("Rezultati usmenih ispita").doClick();
			ClassicFormFrame evidencija = (ClassicFormFrame) zav.getChild("ispitEvidUsm");
			ClassicForm evidGlava = (ClassicForm) evidencija.getForm("evidPIspitGlava");
			GridForm rezultati = (GridForm) evidencija.getForm("ispitEvidUsmLista");
			evidGlava.executeAction("Dohvati (F7)");
			type(evidGlava, "F.datumRok", "25.01.2027");
			evidGlava.executeAction("Prihvati (F10)");
			// The test does not fix the row order, so the row of 0001000001 is found by its JMBAG:
			// 0 when it comes first, otherwise 1.
			int row = cell(rezultati, "F.JMBAG", 0).equals("0001000001") ? 0 : 1;
			rezultati.setLastFocusedComponent();
			rezultati.executeAction("Izmijeni (F9)");
			// The edited row is selected, the grade typed, and then the other row (1 - row) is
			// selected, which leaves the edited cell so the grade is taken before Prihvati.
			rezultati.getTablePanel().changeSelection(row, 0, false, false);
			type(rezultati, "F.kratOcjenaUZaVU", "A");
			rezultati.getTablePanel().changeSelection(1 - row, 0, false, false);
			rezultati.executeAction("Prihvati (F10)");
			// Fetched again so that the grid shows what was saved rather than what was typed.
			evidGlava.executeAction("Dohvati (F7)");
			type(evidGlava, "F.datumRok", "25.01.2027");
			evidGlava.executeAction("Prihvati (F10)");
			assertEquals("A", cell(rezultati, "F.kratOcjenaUZaVU", row));
		});
		// The grade A is stored under its code 1 in sifOcjenaUsmeni.
		ResultSet rs = s.executeQuery("SELECT sifOcjenaUsmeni FROM ispit WHERE JMBAG = '0001000001'");
		rs.next();
		assertEquals(1, rs.getInt(1));
		assertEquals(List.of(), messages);
	}

	@Test
	void aPeriodWithRegistrationsIsLocked() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Zaklju\u010davanje ispitnih rokova").doClick();
			ZakljucRokMDFrame zakljucavanje = (ZakljucRokMDFrame) zav.getChild("zakljucRok");
			ClassicForm glava = (ClassicForm) zakljucavanje.getForm("zakljucRokGlava");
			glava.executeAction("Dohvati (F7)");
			type(glava, "F.sifPred", "101");
			glava.executeAction("Prihvati (F10)");
			assertEquals(1, glava.getTotalTupleCount());
			// 2 counts both seeded registrations of the period.
			assertEquals("2", text(glava, "F.prijaviloUk"));
			// A custom action of the frame rather than of the head form.
			zakljucavanje.executeCustomAction("Zaklju\u010daj rok");
			// The form shows Da for the stored D, which the query below confirms in rok.
			assertEquals("Da", text(glava, "F.oznZakljuc"));
		});
		ResultSet rs = s.executeQuery("SELECT oznZakljuc FROM rok WHERE sifPred = 101");
		rs.next();
		assertEquals("D", rs.getString(1));
	}

	@Test
	void theExamListPrintsTheGradeEntered() throws Exception {
		// Oral grade code 1 for 0001000001, so the list has a grade to print.
		s.executeUpdate("UPDATE ispit SET sifOcjenaUsmeni = 1 WHERE JMBAG = '0001000001'");
		// Start time, used to pick only preview files written during this test, with one second of
		// slack.
		long start = System.currentTimeMillis();
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Zaklju\u010davanje ispitnih rokova").doClick();
			ZakljucRokMDFrame zakljucavanje = (ZakljucRokMDFrame) zav.getChild("zakljucRok");
			ClassicForm glava = (ClassicForm) zakljucavanje.getForm("zakljucRokGlava");
			glava.executeAction("Dohvati (F7)");
			type(glava, "F.sifPred", "101");
			glava.executeAction("Prihvati (F10)");
			// The action is named by its caption as decorateHtmlLinkCaption formats it for link
			// actions.
			zakljucavanje.executeCustomAction(zakljucavanje.decorateHtmlLinkCaption("Ispitna lista"));
		});
		String tekst = "";
		// The preview is written after invokeAndWait returns, so the temp folder is polled every
		// 200 ms, at most 100 times (about 20 s), until the text read contains the second
		// student's surname.
		for (int i = 0; i < 100 && !tekst.contains("Kova\u010d"); i++, Thread.sleep(200)) {
			// Every file whose name starts with preview is tried, and the last recent one that can
			// be read supplies the text; older files are ignored.
			for (File pdf : new File(System.getProperty("java.io.tmpdir")).listFiles((d, n) -> n.startsWith("preview"))) {
				try {
					if (pdf.lastModified() >= start - 1000) tekst = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
				} catch (IOException e) {
					// not yet written
				}
			}
		}
		// the student's attempt and oral grade, which the grades' translation (ocjenaUOcjena) names
		assertTrue(tekst.replaceAll("\\s+", " ").contains("0001000001 Horvat, Ana 1 A"), tekst);
	}

	/**
	 * the exam list of columns chosen in its dialog (IspitnaListaReport), grouped by teacher: the first teacher's group,
	 * whose student is exempt from the written part, ends its page with the mark's legend
	 */
	@Test
	void theExamListGroupedByTeacherEndsAGroupWithItsLegend() throws Exception {
		// 0001000001 is exempt (P) from the written part of course 101 with grade A.
		s.executeUpdate("INSERT INTO oslobDioIspit2 (sifVU, JMBAG, akGodina, oznVrOslob, sifPred, sifOcjena, kratOcjenaZaVU, datumAktiviranja) "
				+ "VALUES (1, '0001000001', 2026, 'P', 101, 1, 'A', '2026-10-01')");
		// A second teacher, ZZ002, with no login.
		s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('ZZ002', 'Zora', 'Zec')");
		// Each student gets a group of their own, G1 taught by RE001 and G2 by ZZ002, so grouping
		// by teacher gives two groups of one student each.
		for (String[] g : new String[][] {{"0001000001", "G1", "RE001"}, {"0001000002", "G2", "ZZ002"}}) {
			s.executeUpdate("INSERT INTO studGrupaZaNast VALUES ('" + g[0] + "', 1, 101, 1, 1, 2026, 1, 'P', '" + g[1] + "')");
			s.executeUpdate("INSERT INTO izvodjacGrupaZaNast VALUES (1, 101, 1, 1, 2026, 1, 'P', '" + g[1] + "', '" + g[2] + "', 2026, NULL)");
		}
		// The report is built on the event thread and printed outside it, passed out through this
		// array.
		IspitnaListaReport[] report = new IspitnaListaReport[1];
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Zaklju\u010davanje ispitnih rokova").doClick();
			ZakljucRokMDFrame zakljucavanje = (ZakljucRokMDFrame) zav.getChild("zakljucRok");
			ClassicForm glava = (ClassicForm) zakljucavanje.getForm("zakljucRokGlava");
			glava.executeAction("Dohvati (F7)");
			type(glava, "F.sifPred", "101");
			glava.executeAction("Prihvati (F10)");
			// The dialog's group-by-teacher option is stored as true under the frame's property
			// name, so it is set without the dialog being shown.
			UserPropertyManager.setUserProperty(zakljucavanje.getPropertyName(IspitnaListaDialog.PR_GROUPNAST), "true");
			// as the frame's printIspitnaLista makes it of the head's fields
			report[0] = new IspitnaListaReport("Ispitna lista", (IntegerField) glava.getFormField("F.sifPred").getWrapperField(),
					(CharField) glava.getFormField("F.predKratPred").getWrapperField(), (CharField) glava.getFormField("F.predNazPred").getWrapperField(),
					(DateField) glava.getFormField("F.datumRok").getWrapperField(), (CharField) glava.getWrapper().getWrapperField("oznVrstaRok"),
					zakljucavanje);
		});
		// Preparation must succeed before any page is printed; it runs here, off the event thread.
		assertTrue(report[0].prirediReport());
		// the report's pages as a printer gets them
		PageFormat format = new PageFormat();
		format.setPaper(report[0].getPaper());
		// Only the first page is checked. It must hold the first group's student and the legend
		// starting "OP - oslobo", and not the second student, which shows the second group starts
		// on a later page.
		String prva = GridFormReportTest.printedPages(new StyleBook(report[0], format), format)[0].replaceAll("\\s+", " ");
		assertTrue(prva.contains("Horvat") && prva.contains("OP - oslobo"), prva);
		assertFalse(prva.contains("Kova"), prva);
	}

	@Test
	void aStudentsFailedExamAfterAPassedOneIsRemovedFromTheStudentsExams() throws Exception {
		// A second period, 10.02.2027, in which 0001000001 is registered as a second attempt with
		// the failing grade 6.
		s.executeUpdate("INSERT INTO rok (sifPred, datumRok, oznVrstaRok, oznZakljuc) VALUES (101, '2027-02-10', 'R', 'N')");
		s.executeUpdate("INSERT INTO ispit (JMBAG, sifPred, datumRok, oznVrstaRok, sifVU, rbrIzlaz, sifOcjenaUsmeni) "
				+ "VALUES ('0001000001', 101, '2027-02-10', 'R', 1, 2, 6)");
		// Both students pass the period of 25.01.2027 with grade 1.
		s.executeUpdate("UPDATE ispit SET sifOcjenaUsmeni = 1 WHERE datumRok = '2027-01-25'");
		// Withdrawing the exam asks for confirmation, which this listener answers Da.
		AWTEventListener da = answerDa();
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Zaklju\u010davanje ispitnih rokova").doClick();
			ZakljucRokMDFrame zakljucavanje = (ZakljucRokMDFrame) zav.getChild("zakljucRok");
			ClassicForm glava = (ClassicForm) zakljucavanje.getForm("zakljucRokGlava");
			// The frame's second form, the list of students in the period.
			GridForm studenti = (GridForm) zakljucavanje.getForms().get(1);
			glava.executeAction("Dohvati (F7)");
			type(glava, "F.datumRok", "25.01.2027");
			glava.executeAction("Prihvati (F10)");
			int row = cell(studenti, "F.JMBAG", 0).equals("0001000001") ? 0 : 1;
			studenti.getTablePanel().changeSelection(row, 0, false, false);
			// Opens the selected student's exams, the frame read below by its name.
			zakljucavanje.executeCustomAction(zakljucavanje.decorateHtmlLinkCaption("Ispiti odabranog studenta"));
			IspitStudListaFrame ispiti = (IspitStudListaFrame) zav.getChild(ZakljucRokMDFrame.ISPITSTUD_LISTA_NAME);
			GridForm lista = (GridForm) ispiti.getDefaultForm();
			// Both of the student's exams: the passed one and the later failed one.
			assertEquals(2, lista.getRowCount());
			// The row of the 10.02.2027 exam is selected, whichever of the two rows it is in.
			lista.getTablePanel().changeSelection(cell(lista, "F.datumRok", 0).equals("2027-02-10") ? 0 : 1, 0, false, false);
			ispiti.executeCustomAction(IspitStudListaFrame.ODJAVA_ISPITA);
			assertEquals(1, lista.getRowCount());
		});
		// Removed once the withdrawal has been answered, before anything else can open a dialog.
		Toolkit.getDefaultToolkit().removeAWTEventListener(da);
		ResultSet rs = s.executeQuery("SELECT datumRok FROM ispit WHERE JMBAG = '0001000001'");
		rs.next();
		// Only the passed exam of 25.01.2027 remains, and the rs.next returning false below proves
		// there is no second row.
		assertEquals("2027-01-25", rs.getString(1));
		assertFalse(rs.next());
	}

	@Test
	void aPassedStudentsRegistrationForALaterPeriodIsFound() throws Exception {
		// 0001000001 has passed the 25.01.2027 period and is also registered for a later period on
		// 10.02.2027, the case the check is meant to find.
		s.executeUpdate("UPDATE ispit SET sifOcjenaUsmeni = 1 WHERE JMBAG = '0001000001'");
		s.executeUpdate("INSERT INTO rok (sifPred, datumRok, oznVrstaRok, oznZakljuc) VALUES (101, '2027-02-10', 'R', 'N')");
		s.executeUpdate("INSERT INTO ispit (JMBAG, sifPred, datumRok, oznVrstaRok, sifVU, rbrIzlaz) VALUES ('0001000001', 101, '2027-02-10', 'R', 1, 2)");
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Zaklju\u010davanje ispitnih rokova").doClick();
			ZakljucRokMDFrame zakljucavanje = (ZakljucRokMDFrame) zav.getChild("zakljucRok");
			ClassicForm glava = (ClassicForm) zakljucavanje.getForm("zakljucRokGlava");
			glava.executeAction("Dohvati (F7)");
			type(glava, "F.sifPred", "101");
			type(glava, "F.datumRok", "25.01.2027");
			glava.executeAction("Prihvati (F10)");
			zakljucavanje.executeCustomAction(zakljucavanje.decorateHtmlLinkCaption("Provjeri prijave na naredne rokove"));
		});
		// The check finds the case without opening a dialog.
		assertEquals(List.of(), messages);
		// The result is shown in a PreviewView window; get fails the test if none is showing, and
		// the window is disposed on the event thread so it does not outlive the test.
		Window preview = List.of(Window.getWindows()).stream().filter(w -> w instanceof PreviewView && w.isShowing()).findFirst().get();
		SwingUtilities.invokeAndWait(preview::dispose);
	}

	@Test
	void aPassedStudentsRegistrationForALaterPeriodStaysWhenTheDeletionQuestionIsClosed() throws Exception {
		s.executeUpdate("UPDATE ispit SET sifOcjenaUsmeni = 1 WHERE JMBAG = '0001000001'");
		s.executeUpdate("INSERT INTO rok (sifPred, datumRok, oznVrstaRok, oznZakljuc) VALUES (101, '2027-02-10', 'R', 'N')");
		s.executeUpdate("INSERT INTO ispit (JMBAG, sifPred, datumRok, oznVrstaRok, sifVU, rbrIzlaz) VALUES ('0001000001', 101, '2027-02-10', 'R', 1, 2)");
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Zaklju\u010davanje ispitnih rokova").doClick();
			ZakljucRokMDFrame zakljucavanje = (ZakljucRokMDFrame) zav.getChild("zakljucRok");
			ClassicForm glava = (ClassicForm) zakljucavanje.getForm("zakljucRokGlava");
			glava.executeAction("Dohvati (F7)");
			type(glava, "F.sifPred", "101");
			type(glava, "F.datumRok", "25.01.2027");
			glava.executeAction("Prihvati (F10)");
			// the question whether to delete is closed without an answer
			zakljucavanje.executeCustomAction(zakljucavanje.decorateHtmlLinkCaption("Obri\u0161i prijave na naredne rokove"));
		});
		// The question is closed by the dialogs listener without an answer, and its title is the
		// only message.
		assertEquals(List.of("Brisanje narednih prijava"), messages);
		ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM ispit WHERE JMBAG = '0001000001' AND datumRok = '2027-02-10'");
		rs.next();
		// The registration for the later period is still there.
		assertEquals(1, rs.getInt(1));
	}

	/** the oral exam schedule opened from the menu, with a group in the period of 25.01.2027 holding course 101 */
	private ClassicFormFrame oralGroup() {
		zav.getMenuItem("Raspored za usmeni ispit").doClick();
		ClassicFormFrame raspored = (ClassicFormFrame) zav.getChild("ispitRaspUsm");
		ClassicForm grupa = (ClassicForm) raspored.getForm("ispitGrupaUsmeni");
		GridForm predmeti = (GridForm) raspored.getForm("predIspitGrupaUsmeniLista");
		// Unesi creates the group; accepting it with the period's date saves it, and the course is
		// then typed into the group's course list.
		grupa.executeAction("Unesi (F8)");
		type(grupa, "F.datumRok", "25.01.2027");
		grupa.executeAction("Prihvati (F10)");
		type(predmeti, "F.sifPred", "101");
		// Clicking ukStudPred leaves sifPred, so the course code is taken before Prihvati.
		click(predmeti, "F.ukStudPred");
		predmeti.executeAction("Prihvati (F10)");
		return raspored;
	}

	@Test
	void theOralGroupsStudentsArePlacedInItsTwoTerms() throws Exception {
		// Placing students asks for confirmation, which this listener answers Da.
		AWTEventListener da = answerDa();
		SwingUtilities.invokeAndWait(() -> {
			ClassicFormFrame raspored = oralGroup();
			ClassicForm grupa = (ClassicForm) raspored.getForm("ispitGrupaUsmeni");
			GridForm termini = (GridForm) raspored.getForm("terminUsmeniLista");
			// Both registered students of the period belong to the group.
			assertEquals("2", text(grupa, "F.ukStudUsmeni"));
			termini.setLastFocusedComponent();
			// Two terms on 26.01.2027 in hall 7, at 09:00 and at 11:00.
			for (String sat : new String[] {"09:00", "11:00"}) {
				termini.executeAction("Unesi (F8)");
				type(termini, "F.datumIspit", "26.01.2027");
				type(termini, "F.satIspitOd", sat);
				type(termini, "F.sifDvorana", "7");
				click(termini, "F.opisMjestoUsmeni");
				termini.executeAction("Prihvati (F10)");
			}
			// one student asked in each term, placed as the schedule's confirmation is answered
			termini.executeAction("Izmijeni (F9)");
			// raspStudTermin 1 is typed in both rows, one student for each term.
			for (int i = 0; i < 2; i++) {
				termini.getTablePanel().changeSelection(i, 0, false, false);
				type(termini, "F.raspStudTermin", "1");
			}
			termini.executeAction("Prihvati (F10)");
			// Two students placed across the two terms.
			assertEquals("2", text(grupa, "F.raspStudUsmeni"));
		});
		Toolkit.getDefaultToolkit().removeAWTEventListener(da);
		// Two distinct terms, two placement rows, and ukStudTermin summed over those rows: with
		// one student counted in each term the sum is 2.
		ResultSet rs = s.executeQuery("SELECT COUNT(DISTINCT s.sifTerminUsmeni), COUNT(*), SUM(t.ukStudTermin) FROM studRaspUsmeni s "
				+ "JOIN terminUsmeni t ON t.sifTerminUsmeni = s.sifTerminUsmeni");
		rs.next();
		assertEquals("2 2 2", rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getInt(3));
	}

	@Test
	void aCommitteeIsOfferedTheCoursesTeacherWhoIsSavedAsItsMember() throws Exception {
		// NA001 is active at institution 1 and teaches course 101 in 2026; the lookup must offer
		// this person and no one else.
		s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('NA001', 'Nina', 'Ani\u0107')");
		s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova, aktivna) VALUES ('NA001', 1, 'D')");
		s.executeUpdate("INSERT INTO izvodjac (sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznOsoba) "
				+ "VALUES (101, 1, 1, 2026, 1, 'P', 'NA001')");
		// A committee exam group (vrstaIspita K) for the period, with course 101 and a term on
		// 30.01.2027 in hall 7.
		s.executeUpdate("INSERT INTO ispitGrupa (sifIspitGrupa, vrstaIspita, datumRok, sifVU) VALUES (0, 'K', '2027-01-25', 1)");
		s.executeUpdate("INSERT INTO predIspitGrupaIspitPov (sifPred, oznVrstaRok, sifIspitGrupa, datumRok) VALUES (101, 'R', 1, '2027-01-25')");
		s.executeUpdate("INSERT INTO terminIspitPov (sifTerminIspitPov, datumIspit, sifDvorana, sifIspitGrupa) VALUES (0, '2027-01-30', 7, 1)");
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Ispit pred povjerenstvom").doClick();
			IspitRaspPovMDFrame raspored = (IspitRaspPovMDFrame) zav.getChild("ispitRaspPov");
			ClassicForm grupa = (ClassicForm) raspored.getForm("ispitGrupaIspitPov");
			grupa.executeAction("Dohvati (F7)");
			grupa.executeAction("Prihvati (F10)");
			GridForm clanovi = (GridForm) raspored.getForm("djelIspitPovLista");
			clanovi.setLastFocusedComponent();
			clanovi.executeAction("Unesi (F8)");
			// The member's field is clicked first, so the lookup that follows fills it.
			click(clanovi, "F.oznOsoba");
			// the teachers of the group's courses active at its institution on the period's day: not the user's own person
			raspored.openLookupByMouse(IspitRaspPovMDFrame.VOSOBAPUB_LISTA_MENU);
			GridForm nastavnici = (GridForm) ((ClassicFormFrame) zav.getChild(IspitRaspPovMDFrame.VOSOBAPUB_LISTA_NAME)).getDefaultForm();
			assertEquals(1, nastavnici.getRowCount());
			// transfer copies the one teacher offered into the new member row.
			nastavnici.transfer();
			clanovi.executeAction("Prihvati (F10)");
			assertEquals("Nina", cell(clanovi, "F.osobaImeOsoba", 0));
		});
		assertEquals(List.of(), messages);
	}

	@Test
	void anExemptionFromTheWrittenPartReachesTheOralListWithItsGrade() throws Exception {
		// oznPismeni D gives every period a written part.
		s.executeUpdate("UPDATE rok SET oznPismeni = 'D'");
		s.executeUpdate("INSERT INTO oslobDioIspit2 (sifVU, JMBAG, akGodina, oznVrOslob, sifPred, sifOcjena, kratOcjenaZaVU, datumAktiviranja) "
				+ "VALUES (1, '0001000001', 2026, 'P', 101, 1, 'A', '2026-10-01')");
		// Saving A for the exempt student brings up no alert.
		assertEquals(List.of(), changeOralGrade("A"));
		// the oral list marks the student exempt and gives the written part the exemption's grade
		ResultSet rs = s.executeQuery("SELECT imaOslob, sifOcjenaPismeni, sifOcjenaUsmeni FROM ispitEvidUsm WHERE JMBAG = '0001000001'");
		rs.next();
		// imaOslob P, the written grade 1 taken from the exemption, and the oral grade 1 (A).
		assertEquals("P 1 1", rs.getString(1) + " " + rs.getInt(2) + " " + rs.getInt(3));
		assertEquals(List.of(), messages);
	}

	@Test
	void aRegistrationIsRefusedByABanOnTheCoursesExam() throws Exception {
		s.executeUpdate("INSERT INTO rok (sifPred, datumRok, oznVrstaRok, oznZakljuc) VALUES (101, '2027-02-10', 'R', 'N')");
		// A ban on 0001000001 for course 101 starting 01.01.2027, which covers the later period of
		// 10.02.2027.
		s.executeUpdate("INSERT INTO zabranaIspit (JMBAG, sifPred, sifVU, sifRazlogZabrana, datumZabranaOd, samoStudomat) "
				+ "VALUES ('0001000001', 101, 1, 1, '2027-01-01', 'D')");
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Prijava ispita").doClick();
			ClassicFormFrame prijava = (ClassicFormFrame) zav.getChild("ispit");
			ClassicForm ispitGlava = (ClassicForm) prijava.getForm("ispitGlava");
			GridForm prijave = (GridForm) prijava.getForm("prijavaIspitLista");
			ispitGlava.executeAction("Unesi (F8)");
			type(ispitGlava, "F.sifPred", "101");
			type(ispitGlava, "F.datumRok", "10.02.2027");
			ispitGlava.executeAction("Prihvati (F10)");
			// After the head is accepted, the student is typed straight into the registration list
			// beneath it.
			type(prijave, "F.JMBAG", "0001000001");
			click(prijave, "F.imeStud");
			prijave.executeAction("Prihvati (F10)");
		});
		// the warning of the ban is not confirmed: the student is not registered
		assertEquals(List.of("Upozorenje o privremenoj zabrani"), messages);
		ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM ispit WHERE datumRok = '2027-02-10'");
		rs.next();
		// No registration for 10.02.2027 was saved.
		assertEquals(0, rs.getInt(1));
	}

	/** the oral grade of the first student in "Rezultati usmenih ispita", changed to the one given; the screen's alerts */
	List<String> changeOralGrade(String grade) throws Exception {
		// The alerts are collected on the event thread and returned after invokeAndWait.
		List<String> shown = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Rezultati usmenih ispita").doClick();
			ClassicFormFrame evidencija = (ClassicFormFrame) zav.getChild("ispitEvidUsm");
			ClassicForm evidGlava = (ClassicForm) evidencija.getForm("evidPIspitGlava");
			GridForm rezultati = (GridForm) evidencija.getForm("ispitEvidUsmLista");
			evidGlava.executeAction("Dohvati (F7)");
			type(evidGlava, "F.datumRok", "25.01.2027");
			evidGlava.executeAction("Prihvati (F10)");
			int row = cell(rezultati, "F.JMBAG", 0).equals("0001000001") ? 0 : 1;
			rezultati.setLastFocusedComponent();
			rezultati.executeAction("Izmijeni (F9)");
			rezultati.getTablePanel().changeSelection(row, 0, false, false);
			type(rezultati, "F.kratOcjenaUZaVU", grade);
			rezultati.getTablePanel().changeSelection(1 - row, 0, false, false);
			rezultati.executeAction("Prihvati (F10)");
			// Read straight after Prihvati, while any refusal is still displayed.
			shown.addAll(alerts(evidencija));
			// When Prihvati is refused the grid stays in editing; Odbaci drops the change and
			// leaves the screen stable for the next call.
			if (!rezultati.getFsa().isStableState()) rezultati.executeAction("Odbaci (ESC)");
		});
		return shown;
	}

	@Test
	void aLockedPeriodRefusesAChangedGradeUntilItIsUnlocked() throws Exception {
		// Grade B, code 2, a second passing grade to change to.
		s.executeUpdate("INSERT INTO ocjena (sifOcjena, kratOcjena, oznVrstaOcjena, oznProlaz) VALUES (2, 'B', 'ECTS', 'D')");
		s.executeUpdate("UPDATE ispit SET sifOcjenaUsmeni = 1 WHERE JMBAG = '0001000001'");
		// The period is locked directly in rok.
		s.executeUpdate("UPDATE rok SET oznZakljuc = 'D'");
		List<String> refused = changeOralGrade("B");
		assertTrue(String.join(" ", refused).contains("Ispitni rok je zaklju\u010dan"), refused.toString());
		ResultSet rs = s.executeQuery("SELECT sifOcjenaUsmeni FROM ispit WHERE JMBAG = '0001000001'");
		rs.next();
		// The locked period kept the stored grade 1.
		assertEquals(1, rs.getInt(1));

		// The unlocking screen belongs to IsvuPDS, so the application name is switched before Pds
		// is built; close restores it.
		ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);
		// Kept in an array so that the second invokeAndWait reaches the same window and its
		// unlocking frame.
		Pds[] pds = new Pds[1];
		SwingUtilities.invokeAndWait(() -> {
			pds[0] = new Pds();
			pds[0].setEnabledMenus(true);
			pds[0].getMenuItem(IsvuPDS.OTKLJUCROK_MENU).doClick();
			OtkljucRokMDFrame otkljucavanje = (OtkljucRokMDFrame) pds[0].getChild(IsvuPDS.OTKLJUCROK_NAME);
			ClassicForm otkljucRok = (ClassicForm) otkljucavanje.getDefaultForm();
			otkljucRok.executeAction("Unesi (F8)");
			type(otkljucRok, "F.sifPred", "101");
			type(otkljucRok, "F.datumRok", "25.01.2027");
			type(otkljucRok, "F.razlogOtkljuc", "ispravak ocjene");
			otkljucRok.executeAction("Prihvati (F10)");
			assertEquals(List.of(), alerts(otkljucavanje));
		});
		rs = s.executeQuery("SELECT oznZakljuc FROM rok WHERE sifPred = 101");
		rs.next();
		// Saving the unlocking with its reason sets the period back to N.
		assertEquals("N", rs.getString(1));

		// Once unlocked, the same change saves with no alert.
		assertEquals(List.of(), changeOralGrade("B"));
		rs = s.executeQuery("SELECT sifOcjenaUsmeni FROM ispit WHERE JMBAG = '0001000001'");
		rs.next();
		assertEquals(2, rs.getInt(1));
		SwingUtilities.invokeAndWait(() -> {
			OtkljucRokMDFrame otkljucavanje = (OtkljucRokMDFrame) pds[0].getChild(IsvuPDS.OTKLJUCROK_NAME);
			ClassicForm otkljucRok = (ClassicForm) otkljucavanje.getDefaultForm();
			// The frame's second form, which lists the grades changed in the period.
			GridForm izmijenjeni = (GridForm) otkljucavanje.getForms().get(1);
			otkljucRok.executeAction("Dohvati (F7)");
			type(otkljucRok, "F.sifPred", "101");
			otkljucRok.executeAction("Prihvati (F10)");
			assertEquals(1, izmijenjeni.getRowCount());
			assertEquals("0001000001", cell(izmijenjeni, "F.JMBAG", 0));
			// A is the grade before the change and B the grade after it, read from the one changed
			// row.
			assertEquals("A B", cell(izmijenjeni, "F.kratOcjenaUS", 0) + " " + cell(izmijenjeni, "F.kratOcjenaUN", 0));
			// Disposed here because close disposes only zav.
			pds[0].dispose();
		});
		assertEquals(List.of(), messages);
	}

	@Test
	void anUnlockedPeriodsTypeIsClearedForADateWithoutAPeriod() throws Exception {
		s.executeUpdate("UPDATE rok SET oznZakljuc = 'D'");
		ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);
		SwingUtilities.invokeAndWait(() -> {
			Pds pds = new Pds();
			pds.setEnabledMenus(true);
			pds.getMenuItem(IsvuPDS.OTKLJUCROK_MENU).doClick();
			OtkljucRokMDFrame otkljucavanje = (OtkljucRokMDFrame) pds.getChild(IsvuPDS.OTKLJUCROK_NAME);
			ClassicForm otkljucRok = (ClassicForm) otkljucavanje.getDefaultForm();
			otkljucRok.executeAction("Unesi (F8)");
			type(otkljucRok, "F.sifPred", "101");
			type(otkljucRok, "F.datumRok", "25.01.2027");
			type(otkljucRok, "F.razlogOtkljuc", "ispravak ocjene");
			// For a date with a period, the kind R is filled in from that period.
			assertEquals("R", text(otkljucRok, "F.oznVrstaRok"));
			// A date with no period for course 101. The reason is typed again after it, as in the
			// first pass, and the screen must then show the alert and clear the kind.
			type(otkljucRok, "F.datumRok", "26.01.2027");
			type(otkljucRok, "F.razlogOtkljuc", "ispravak ocjene");
			assertEquals(List.of("Za predmet ne postoji rok na zadani datum!"), alerts(otkljucavanje));
			assertEquals("", text(otkljucRok, "F.oznVrstaRok"));
			pds.dispose();
		});
	}

	@Test
	void thePostgraduateOverviewOfLockedPeriodsShowsAPeriod() throws Exception {
		s.executeUpdate("UPDATE rok SET oznZakljuc = 'D'");
		ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);
		SwingUtilities.invokeAndWait(() -> {
			Pds pds = new Pds();
			pds.setEnabledMenus(true);
			// The overview opens a ZakljucRokMDFrame, the same class as Zavodska's locking screen,
			// under IsvuPDS's name for it.
			pds.getMenuItem(IsvuPDS.ZAKLJUCROK_MENU).doClick();
			ZakljucRokMDFrame pregled = (ZakljucRokMDFrame) pds.getChild(IsvuPDS.ZAKLJUCROK_NAME);
			ClassicForm glava = (ClassicForm) pregled.getForm("zakljucRokGlava");
			glava.executeAction("Dohvati (F7)");
			type(glava, "F.sifPred", "101");
			glava.executeAction("Prihvati (F10)");
			assertEquals(1, glava.getTotalTupleCount());
			assertEquals(List.of(), alerts(pregled));
			// After the query the head is in the data state and shows the locked period found.
			assertTrue(glava.getFsa().isDataState());
			pds.dispose();
		});
		assertEquals(List.of(), messages);
	}

	@Test
	void aRecognisedExamIsSavedListedUnderTheStudentAndKeptWhenTheEarlierAttemptsGradeChanges() throws Exception {
		// Set to Zavodska's name, which this test needs no matter which name the JVM last had.
		ApplicationContext.setApplicationName(IsvuZavodska.APP_NAME);
		// Grade E, code 5. The student's period grade is set to the failing 6, so course 101 is
		// among the exams not yet recorded.
		s.executeUpdate("INSERT INTO ocjena (sifOcjena, kratOcjena, oznVrstaOcjena, oznProlaz) VALUES (5, 'E', 'ECTS', 'D')");
		s.executeUpdate("UPDATE ispit SET sifOcjenaUsmeni = 6 WHERE JMBAG = '0001000001'");
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Priznavanje ispita").doClick();
			ClassicFormFrame priznavanje = (ClassicFormFrame) zav.getChild("PriznIspit");
			ClassicForm student = (ClassicForm) priznavanje.getDefaultForm();
			GridForm priznati = (GridForm) priznavanje.getForm("priznIspit1Lista");
			GridForm neevidentirani = (GridForm) priznavanje.getForm("priznIspit2Lista");
			student.executeAction("Dohvati (F7)");
			type(student, "F.JMBAG", "0001000001");
			student.executeAction("Prihvati (F10)");
			assertEquals(1, student.getTotalTupleCount());
			assertEquals("Horvat", text(student, "F.prezStudG"));
			assertEquals("101", cell(neevidentirani, "F.sifPred", 0));
			neevidentirani.setLastFocusedComponent();
			// Changing the unrecorded exam has to be allowed before the recognition can be
			// entered.
			assertTrue(neevidentirani.isActionPermittedDefault("Izmijeni (F9)"));
			neevidentirani.executeAction("Izmijeni (F9)");
			type(neevidentirani, "F.kratOcjenaUsmeni", "A");
			type(neevidentirani, "F.datumIspit", "10.09.2026");
			type(neevidentirani, "F.datumPriznat", "20.09.2026");
			type(neevidentirani, "F.oznDjelUsmeni", "RE001");
			click(neevidentirani, "F.komentar");
			// Prihvati saves the recognition with grade A, exam date 10.09.2026, recognition date
			// 20.09.2026 and examiner RE001.
			neevidentirani.executeAction("Prihvati (F10)");
			assertEquals(List.of(), alerts(priznavanje));
			// Fetching the student again shows the recognition among the recognised exams and no
			// longer among the unrecorded ones.
			student.executeAction("Dohvati (F7)");
			type(student, "F.JMBAG", "0001000001");
			student.executeAction("Prihvati (F10)");
			assertEquals(1, priznati.getRowCount());
			assertEquals("101", cell(priznati, "F.sifPred", 0));
			assertEquals("A", cell(priznati, "F.kratOcjenaUsmeni", 0));
			assertEquals("2026-09-20", cell(priznati, "F.datumPriznat", 0));
			assertEquals(0, neevidentirani.getRowCount());
		});
		// The recognition is stored as an ispit row dated by its recognition date, with period
		// kind P and grade 1.
		ResultSet rs = s.executeQuery("SELECT oznVrstaRok, sifOcjenaUsmeni FROM ispit WHERE JMBAG = '0001000001' AND datumRok = '2026-09-20'");
		assertTrue(rs.next());
		assertEquals("P 1", rs.getString(1).trim() + " " + rs.getInt(2));
		// Changing the 25.01.2027 grade to E then has to leave the recognised row untouched.
		assertEquals(List.of(), changeOralGrade("E"));
		rs = s.executeQuery("SELECT datumRok, sifOcjenaUsmeni FROM ispit WHERE JMBAG = '0001000001' ORDER BY datumRok");
		List<String> grades = new ArrayList<>();
		while (rs.next()) grades.add(rs.getString(1) + " " + rs.getInt(2));
		// Both rows remain, ordered by date: the recognition with 1 and the period with 5.
		assertEquals(List.of("2026-09-20 1", "2027-01-25 5"), grades);
		assertEquals(List.of(), messages);
	}

	@Test
	void anExemptionAndAStudentWithoutTheRightToSitAreEnteredUnderANewHead() throws Exception {
		// The course component and the enrolment status 7 that the exemption and ban screens need.
		s.executeUpdate("INSERT INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred) VALUES (101, 1, 1)");
		s.executeUpdate("INSERT INTO statUpPred VALUES (7, 'upisan')");
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Oslobo\u0111enje od dijela ispita").doClick();
			ClassicFormFrame oslobodjenje = (ClassicFormFrame) zav.getChild("oslobDioIspit");
			ClassicForm glava = (ClassicForm) oslobodjenje.getForm("oslobDioIspitGlava");
			GridForm studenti = (GridForm) oslobodjenje.getForm("oslobDioIspit2Lista");
			glava.executeAction("Unesi (F8)");
			type(glava, "F.sifPred", "101");
			type(glava, "F.akGodina", "2026");
			glava.executeAction("Prihvati (F10)");
			// After the new head is accepted the student is typed straight into the list without
			// Unesi; clicking back on JMBAG leaves the grade field so the grade is taken.
			type(studenti, "F.JMBAG", "0001000001");
			click(studenti, "F.imeStud");
			type(studenti, "F.kratOcjenaZaVU", "A");
			click(studenti, "F.JMBAG");
			studenti.executeAction("Prihvati (F10)");
			assertEquals(List.of(), alerts(oslobodjenje));
			glava.executeAction("Dohvati (F7)");
			type(glava, "F.sifPred", "101");
			glava.executeAction("Prihvati (F10)");
			assertEquals(1, glava.getTotalTupleCount());
			assertEquals(1, studenti.getRowCount());
			// a second student in the fetched head
			studenti.executeAction("Unesi (F8)");
			type(studenti, "F.JMBAG", "0001000002");
			click(studenti, "F.imeStud");
			type(studenti, "F.kratOcjenaZaVU", "A");
			click(studenti, "F.JMBAG");
			studenti.executeAction("Prihvati (F10)");
			assertEquals(List.of(), alerts(oslobodjenje));
			assertEquals(2, studenti.getRowCount());

			zav.getMenuItem("Studenti bez prava na potpis iz predmeta").doClick();
			ClassicFormFrame zabrana = (ClassicFormFrame) zav.getChild("zabranaIzlPred");
			ClassicForm predmet = (ClassicForm) zabrana.getForm("zabranaIzlPredGlava");
			GridForm bezPotpisa = (GridForm) zabrana.getForm("zabranaIzlPredLista");
			predmet.executeAction("Unesi (F8)");
			type(predmet, "F.sifPred", "101");
			type(predmet, "F.rbrIzvedba", "1");
			type(predmet, "F.rbrKompIzvPred", "1");
			type(predmet, "F.akGodina", "2026");
			predmet.executeAction("Prihvati (F10)");
			// 0001000002 entered as having no right to a signature for component 1 of course 101
			// in 2026.
			type(bezPotpisa, "F.JMBAG", "0001000002");
			click(bezPotpisa, "F.imeStud");
			bezPotpisa.executeAction("Prihvati (F10)");
			assertEquals(List.of(), alerts(zabrana));
		});
		// IsvuStud's exemptions (oslobDioIspit) are the same
		ResultSet rs = s.executeQuery("SELECT (SELECT COUNT(*) FROM oslobDioIspit), "
				+ "(SELECT COUNT(*) FROM zabranaIzlPred WHERE JMBAG = '0001000002')");
		rs.next();
		// 2 exemptions and 1 student without the right.
		assertEquals("2 1", rs.getInt(1) + " " + rs.getInt(2));
		assertEquals(List.of(), messages);
	}

	@Test
	void theStatusScreensFindTheSemesterAndTakeTheCoursesLastComponent() throws Exception {
		s.executeUpdate("INSERT INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred) VALUES (101, 1, 1)");
		s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba, oznElUstNast, trajeElUstNast) VALUES (101, 1, 'S', 1)");
		// Semester 1 of S, taken by the course's single run through its component for 2026.
		s.executeUpdate("INSERT INTO rbrElUstNast VALUES ('S', 1, '1. semestar', 1)");
		s.executeUpdate("INSERT INTO kompIzvPredAkGod (sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast) VALUES (101, 1, 1, 2026, 1)");
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Postavljanje statusa predmeta na odslu\u0161an/obavljen").doClick();
			ClassicFormFrame status = (ClassicFormFrame) zav.getChild("statusNaOdslusan");
			ClassicForm semestar = (ClassicForm) status.getForm("statusNaOdslusanGlava");
			semestar.executeAction("Dohvati (F7)");
			type(semestar, "F.akGodina", "2026");
			semestar.executeAction("Prihvati (F10)");
			// The query by year 2026 finds the one semester.
			assertEquals(1, semestar.getTotalTupleCount());

			zav.getMenuItem("Postavljanje statusa predmeta na odslu\u0161an/obavljen za studenta").doClick();
			ClassicFormFrame zaStudenta = (ClassicFormFrame) zav.getChild("statusNaOdslusanStud");
			ClassicForm predmet = (ClassicForm) zaStudenta.getForm("statusNaOdslusanStudGlava");
			predmet.executeAction("Unesi (F8)");
			type(predmet, "F.sifPred", "101");
			type(predmet, "F.rbrIzvedba", "1");
			type(predmet, "F.rbrKompIzvPred", "1");
			type(predmet, "F.akGodina", "2026");
			// Focus is moved by mouse onto rbrElUstNast after the course key and year are typed,
			// before Prihvati.
			predmet.moveFocusByMouse(predmet.getFormField("F.rbrElUstNast"));
			predmet.executeAction("Prihvati (F10)");
			assertEquals(List.of(), alerts(zaStudenta));
			// The head saved and is now showing data.
			assertTrue(predmet.getFsa().isDataState());
		});
		assertEquals(List.of(), messages);
	}

	@Test
	void aCoursesStudentsAreSetAttendedThroughTheByCourseScreen() throws Exception {
		s.executeUpdate("INSERT INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred) VALUES (101, 1, 1)");
		s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba, oznElUstNast, trajeElUstNast) VALUES (101, 1, 'S', 1)");
		s.executeUpdate("INSERT INTO kompIzvPredAkGod (sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast) VALUES (101, 1, 1, 2026, 1)");
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Postavljanje statusa predmeta na odslu\u0161an/obavljen").doClick();
			ClassicFormFrame status = (ClassicFormFrame) zav.getChild("statusNaOdslusan");
			ClassicForm semestar = (ClassicForm) status.getForm("statusNaOdslusanGlava");
			// The frame's second form, the courses of the semester found.
			GridForm predmeti = (GridForm) status.getForms().get(1);
			semestar.executeAction("Dohvati (F7)");
			type(semestar, "F.akGodina", "2026");
			semestar.executeAction("Prihvati (F10)");
			assertEquals(1, predmeti.getRowCount());
			assertEquals("101", cell(predmeti, "F.sifPred", 0));
			// postavljen starts at 0 and is set to 1 below.
			assertEquals("0", cell(predmeti, "F.postavljen", 0));
			predmeti.setLastFocusedComponent();
			predmeti.executeAction("Izmijeni (F9)");
			type(predmeti, "F.postavljen", "1");
			// Clicking sifPred leaves postavljen, so the typed 1 is taken.
			click(predmeti, "F.sifPred");
			predmeti.executeAction("Prihvati (F10)");
			assertEquals(List.of(), alerts(status));
			semestar.executeAction("Dohvati (F7)");
			type(semestar, "F.akGodina", "2026");
			semestar.executeAction("Prihvati (F10)");
			assertEquals("1", cell(predmeti, "F.postavljen", 0));
		});
		ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM statusNaOdslusanStud2 WHERE sifPred = 101 AND akGodina = 2026 AND rbrKompIzvPred = 1");
		rs.next();
		// One row for each of the two enrolled students.
		assertEquals(2, rs.getInt(1));
		assertEquals(List.of(), messages);
	}

	@Test
	void theStudentsWhoHaveNotPassedACourseAreListed() throws Exception {
		// Status 7 is added and given to both students' enrolment in course 101.
		s.executeUpdate("INSERT INTO statUpPred VALUES (7, 'upisan')");
		s.executeUpdate("UPDATE upPred SET sifStatUpPred = 7");
		SwingUtilities.invokeAndWait(() -> {
			zav.getMenuItem("Studenti koji nisu polo\u017eili predmet").doClick();
			ClassicFormFrame nisuPolozili = (ClassicFormFrame) zav.getChild("studZaIspit");
			ClassicForm predmet = (ClassicForm) nisuPolozili.getDefaultForm();
			predmet.executeAction("Dohvati (F7)");
			type(predmet, "F.sifPred", "101");
			predmet.executeAction("Prihvati (F10)");
			assertEquals(1, predmet.getTotalTupleCount());
			// Both students are listed as not having passed.
			assertEquals(2, ((GridForm) nisuPolozili.getForm("studPredZaIspitTempLista")).getRowCount());
		});
		assertEquals(List.of(), messages);
	}
}
