/*
 * Drives the IsvuPDS referada screens end to end against a database signed in under a temporary
 * home directory. It reuses the static helpers of IsvuPDSReferadaTest to open frames, create
 * students, enrol years and type into fields. Each test seeds code tables over JDBC, does all
 * screen work inside SwingUtilities.invokeAndWait on the event thread, then reads the saved rows
 * back through row. A window listener records and closes every dialog that opens, so a modal
 * message cannot block the test and can still be asserted afterwards. The finally blocks undo the
 * global state each test changes: the listener, the look and feel and the user.home property.
 */
package isvu.app.standalone.gui;

import static isvu.app.standalone.gui.IsvuPDSReferadaTest.cell;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.dohvati;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.noviStudent;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.open;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.text;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.type;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.upisGodine;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.value;
import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.frame.stud.UpGodSmjerIzbPravMDFrame;
import isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * IsvuPDS's decisions on a year enrolment (Upis godine -> Rješenja vezana uz upis godine) for a student
 * entered and enrolled twice through the screens: the decision on a move to another element shows the
 * previous enrolment as the previous one, a decision on a tuition change takes a reduction (a negative
 * amount), and a decision on enrolling a course without its prerequisite shows the prerequisite course.
 */
class IsvuPDSRjesenjaUpisTest {

	/**
	 * JUnit gives each test method a fresh directory here; it serves both as user.home and as the
	 * place signIn works in, so tests do not share files.
	 */
	@TempDir
	Path dir;

	/**
	 * Seeds one year, one element, a tuition-change reason and two courses, with 101 as a
	 * prerequisite of 100, then works through three decision screens for one student enrolled
	 * twice.
	 */
	@Test
	void prelazakSmanjenjeSkolarineIPreduvjet() throws Exception {
		// setProperty returns the previous value, which the finally block puts back.
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// Logs the title and text of every dialog and disposes it later on the event thread, so a
		// modal dialog's blocking show returns and the scripted steps go on; the test ends by
		// expecting no such message.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(d.getTitle() + ": " + text(d));
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		// The listener is global to the toolkit, so it is removed in finally even when an
		// assertion fails.
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		// Kept so the finally block can restore it after initGUI has changed it.
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO akGodinaList (akGodina, sifVU) VALUES (2025, 1)");
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, nazSmjer, nacinIzvedbe, oznElUstNast, trajeElUstNast) "
					+ "VALUES (1, 10, 'DSK', 'Doktorski studij kemije', 'R', 'S', 6)");
			s.executeUpdate("INSERT INTO vrRjesPromSkolarina VALUES (1, 'Socijalni status')");
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU) VALUES (100, 'Organska kemija 2', 'OK2', 1)");
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU) VALUES (101, 'Organska kemija 1', 'OK1', 1)");
			// Makes course 101 the prerequisite of course 100; the last database check reads the
			// same pair back from the decision table with oznUvjet P.
			s.executeUpdate("INSERT INTO uvjetPred VALUES ('U', 'P', 100, 101)");
			ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);

			// A one-element holder lets the first event-thread block create the application and
			// the second reuse it, since a lambda cannot assign a local variable.
			IsvuPDSReferadaTest.Pds[] app = new IsvuPDSReferadaTest.Pds[1];
			SwingUtilities.invokeAndWait(() -> {
				IsvuPDSReferadaTest.Pds pds = app[0] = new IsvuPDSReferadaTest.Pds();
				new TemUstanovaTreeDialog(pds);
				ClassicForm student = (ClassicForm) open(pds, IsvuPDS.STUDENT_MENU, IsvuPDS.STUDENT_NAME).getDefaultForm();
				noviStudent(student, "12345678903", "01.02.1990", "Ivan", "Horvat");
				ClassicFormFrame upis = open(pds, IsvuPDS.UPISGOD_MENU, IsvuPDS.UPISGOD_NAME);
				// Two enrolments in a row give the student rows for 2025 and 2026, which the
				// following insert pairs as new and old.
				upisGodine(upis, "0001000001", "2");
				upisGodine(upis, "0001000001", "2");
			});
			// the move to another element that the second enrolment made, as the server records it
			assertEquals(1, s.executeUpdate("INSERT INTO rjesPrelazSm (sifUpGod, sifUpGodStari, datumRjesenje) "
					+ "SELECT n.sifUpGod, p.sifUpGod, TODAY FROM upisGodine n, upisGodine p WHERE n.JMBAG = '0001000001' "
					+ "AND p.JMBAG = n.JMBAG AND n.akGodina = 2026 AND p.akGodina = 2025"));

			// A separate event-thread block, so the insert that records the move runs between the
			// enrolments and the screen that reads it.
			SwingUtilities.invokeAndWait(() -> {
				IsvuPDSReferadaTest.Pds pds = app[0];
				ClassicForm prelazak = (ClassicForm) open(pds, IsvuPDS.RJESPRELAZSM_MENU, IsvuPDS.RJESPRELAZSM_NAME).getDefaultForm();
				prelazak.executeAction("Dohvati (F7)");
				// The academic year field is emptied so that only the JMBAG narrows the fetch.
				prelazak.getFormField("F.noviUpisGodineAkGodina").setRawValue("");
				prelazak.getFormField("F.JMBAG").setRawValue("0001000001");
				prelazak.executeAction("Prihvati (F10)");
				// The old enrolment is the 2025 one in year 1, the new one the 2026 one.
				assertEquals("2025", value(prelazak, "F.stariUpisGodineAkGodina"));
				assertEquals("1", value(prelazak, "F.stariUpisGodineNastGodina"));
				assertEquals("2026", value(prelazak, "F.noviUpisGodineAkGodina"));

				ClassicForm skolarina = (ClassicForm) open(pds, IsvuPDS.RJESPROMSKOLARINA_MENU, IsvuPDS.RJESPROMSKOLARINA_NAME)
						.getDefaultForm();
				skolarina.executeAction("Unesi (F8)");
				type(skolarina, "F.JMBAG", "0001000001");
				type(skolarina, "F.sifRazlogPromSkol", "1");
				// A negative amount is the reduction; it must be accepted and stored as typed.
				type(skolarina, "F.iznosPromjena", "-300");
				type(skolarina, "F.opisRjesenje", "Smanjenje zbog socijalnog statusa");
				skolarina.executeAction("Prihvati (F10)");
				// row joins the trimmed values with blanks, so the year, vrTran and the amount
				// stored as a decimal read back as "2026 O -300.00".
				assertEquals("2026 O -300.00", row(s, "SELECT akGodina, vrTran, iznosPromjena FROM rjesPromSkolarina "
						+ "WHERE JMBAG = '0001000001'"));

				ClassicForm preduvjet = (ClassicForm) open(pds, IsvuPDS.RJESUPISPREDBEZPREDUVJET_MENU,
						IsvuPDS.RJESUPISPREDBEZPREDUVJET_NAME).getDefaultForm();
				preduvjet.executeAction("Unesi (F8)");
				type(preduvjet, "F.JMBAG", "0001000001");
				type(preduvjet, "F.sifPred", "100");
				type(preduvjet, "F.sifPredUvjet", "101");
				type(preduvjet, "F.brojRjesenje", "PDS-R-1");
				preduvjet.executeAction("Prihvati (F10)");
				// Both course names are filled from the codes typed, 100 and 101, showing the
				// prerequisite next to the course.
				assertEquals("Organska kemija 2", value(preduvjet, "F.nazPred"));
				assertEquals("Organska kemija 1", value(preduvjet, "F.nazPredUvjet"));
				// Disposed inside the event-thread block so the frames close before the database
				// checks below.
				pds.dispose();
			});

			assertEquals("100 101 P", row(s, "SELECT sifPred, sifPredUvjet, oznUvjet FROM rjesUpisPredBezPreduvjet "
					+ "WHERE JMBAG = '0001000001'"));
			// An empty list means no error or warning dialog opened during the whole run.
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * a decision on a change of the basis of financing typed first for a student with an enrolment and then for one
	 * without: it is not saved (with the first student's enrolment)
	 */
	@Test
	void promjenaTemeljaFinBezUpisnogLista() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				// Dialogs are only closed here and not recorded, because this test checks the
				// outcome in the database only.
				SwingUtilities.invokeLater(((JDialog) ((WindowEvent) e).getWindow())::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			s.executeUpdate("INSERT INTO akGodinaList (akGodina, sifVU) VALUES (2025, 1)");
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, nazSmjer, nacinIzvedbe, oznElUstNast, trajeElUstNast) "
					+ "VALUES (1, 10, 'DSK', 'Doktorski studij kemije', 'R', 'S', 6)");
			s.executeUpdate("INSERT INTO temeljFinStudij (sifTemeljFin, opisTemeljFin, placanje, nacinIzvedbe) VALUES (2, 'Vlastita sredstva', 'D', 'R')");
			ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);

			SwingUtilities.invokeAndWait(() -> {
				IsvuPDSReferadaTest.Pds pds = new IsvuPDSReferadaTest.Pds();
				new TemUstanovaTreeDialog(pds);
				ClassicForm student = (ClassicForm) open(pds, IsvuPDS.STUDENT_MENU, IsvuPDS.STUDENT_NAME).getDefaultForm();
				noviStudent(student, "12345678903", "01.02.1990", "Ivan", "Horvat");
				// Only the first student gets an enrolment below; the second stays without one.
				noviStudent(student, "98765432106", "03.04.1991", "Ana", "Kovač");
				upisGodine(open(pds, IsvuPDS.UPISGOD_MENU, IsvuPDS.UPISGOD_NAME), "0001000001", "2");
				ClassicForm fin = (ClassicForm) open(pds, IsvuPDS.RJESENJEFIN_MENU, IsvuPDS.RJESENJEFIN_NAME).getDefaultForm();
				fin.executeAction("Unesi (F8)");
				type(fin, "F.JMBAG", "0001000001");
				// The decision number is typed while the enrolled student is selected, before the
				// JMBAG is switched.
				type(fin, "F.brojRjesenje", "PDS-F-1");
				// row is called inside the event-thread lambda; it wraps SQLException in an
				// unchecked exception because a Runnable cannot throw checked ones.
				type(fin, "F.JMBAG", row(s, "SELECT JMBAG FROM stud WHERE OIB = '98765432106'"));
				type(fin, "F.sifTemeljFinNovo", "2");
				fin.executeAction("Prihvati (F10)");
				pds.dispose();
			});

			// A count of zero shows the save is refused once the student has no enrolment, even
			// though the first JMBAG typed had one.
			assertEquals("0", row(s, "SELECT COUNT(*) FROM rjesFin"));
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/** the elective group of the programme of the semester enrolled (a first-year one, a second-year one) offered and enrolled */
	@ParameterizedTest
	@ValueSource(ints = {1, 3})
	void izborniPredmetUpisan(int semestar) throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// Only titles are recorded here, which is enough for the final empty-list check.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				messages.add(((JDialog) ((WindowEvent) e).getWindow()).getTitle());
				SwingUtilities.invokeLater(((JDialog) ((WindowEvent) e).getWindow())::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO akGodinaList (akGodina, sifVU) VALUES (2025, 1)");
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, nazSmjer, nacinIzvedbe, oznElUstNast, trajeElUstNast) "
					+ "VALUES (1, 10, 'DSK', 'Doktorski studij kemije', 'R', 'S', 6)");
			// the element's programme of the semester offers an elective group with one course
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU) VALUES (200, 'Kataliza', 'KAT', 1)");
			s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba, oznElUstNast, trajeElUstNast) VALUES (200, 1, 'S', 1)");
			s.executeUpdate("INSERT INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred, trajeElUstNast) VALUES (200, 1, 1, 1)");
			s.executeUpdate("INSERT INTO izbGrupa (sifIzbGrupa, nazIzbGrupa, vrPravila, sifVU) VALUES (5, 'Izborni kemija', 'S', 1)");
			s.executeUpdate("INSERT INTO izbGrupaAkGodina VALUES (2025, 5)");
			s.executeUpdate("INSERT INTO izbGrupaPred (sifIzbGrupa, akGodina, sifPred, rbrIzvedba) VALUES (5, 2025, 200, 1)");
			s.executeUpdate("INSERT INTO vrPraviloIzbPred (sifVrPravilo, opisVrPravilo) VALUES (1, 'Broj predmeta')");
			// Inserting 0 into the key lets the database assign the key, which is why the offer
			// below takes it from nasProgSmjer rather than from a literal.
			s.executeUpdate("INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina) VALUES (0, 10, " + semestar
					+ ", 1, 2025)");
			// One row for group 5 under rule 1, with both minimum and maximum set to 1, is copied
			// for each programme row, here the single one just inserted.
			s.executeUpdate("INSERT INTO ponudaIzbGrupa (rbrIspis, sifIzbGrupa, sifNadIzbGrupa, sifNasProgSmjer, akGodina, sifVrPravilo, minIznos, "
					+ "maxIznos) SELECT 1, 5, 0, sifNasProgSmjer, 2025, 1, 1, 1 FROM nasProgSmjer");
			ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);
			SwingUtilities.invokeAndWait(() -> {
				IsvuPDSReferadaTest.Pds pds = new IsvuPDSReferadaTest.Pds();
				new TemUstanovaTreeDialog(pds);
				noviStudent((ClassicForm) open(pds, IsvuPDS.STUDENT_MENU, IsvuPDS.STUDENT_NAME).getDefaultForm(), "12345678903", "01.02.1990",
						"Ivan", "Horvat");
				ClassicFormFrame upis = open(pds, IsvuPDS.UPISGOD_MENU, IsvuPDS.UPISGOD_NAME);
				upisGodine(upis, "0001000001", String.valueOf(semestar + 1));
				// Opens the list of electives, which pds then holds as a child frame under that
				// name.
				upis.executeCustomAction("Izborni predmeti");
				ClassicFormFrame izborni = (ClassicFormFrame) pds.getChild(UpisGodineMDFrame.IZBUPPRED_LISTA_NAME);
				// Index 1 is the grid of courses within the electives frame.
				GridForm predmeti = (GridForm) izborni.getForms().get(1);
				// Course 200 is offered but not yet enrolled before the action.
				assertEquals("200 0", cell(predmeti, "F.sifPred", 0) + " " + cell(predmeti, "F.upisan", 0));
				// The grid is made the focused form and its first row selected, so the UPISI
				// action works on that row.
				predmeti.setLastFocusedComponent();
				predmeti.getTablePanel().changeSelection(0, 0, false, false);
				izborni.executeCustomAction(UpGodSmjerIzbPravMDFrame.UPISI);
				assertEquals("1", cell(predmeti, "F.upisan", 0));
				pds.dispose();
			});
			// The saved course keeps component 1 and records group 5 as the group it was chosen
			// from.
			assertEquals("200 1 5", row(s, "SELECT sifPred, rbrKompIzvPred, sifIzbGrupa FROM upPred"));
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * Upis godine na visokom učilištu: the element saved brings the compulsory course of its programme in the winter
	 * semester, enrolled the first time in status 1, and the offer to mark the enrolment complete; a course typed into
	 * the list of courses is offered as the programme's elective group of the summer semester offers it and saved so
	 */
	@Test
	void predmetiPonudjeniIUpisani() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				messages.add(((JDialog) ((WindowEvent) e).getWindow()).getTitle());
				SwingUtilities.invokeLater(((JDialog) ((WindowEvent) e).getWindow())::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			s.executeUpdate("INSERT INTO akGodinaList (akGodina, sifVU) VALUES (2025, 1)");
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, nazSmjer, nacinIzvedbe, oznElUstNast, trajeElUstNast) "
					+ "VALUES (1, 10, 'DSK', 'Doktorski studij kemije', 'R', 'S', 6)");
			s.executeUpdate("INSERT INTO statUpPred VALUES (1, 'Upisan')");
			for (int sifPred : new int[] {300, 301}) {
				s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU) VALUES (" + sifPred + ", 'Kemija " + sifPred + "', 'K', 1)");
				s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba, oznElUstNast, trajeElUstNast) VALUES (" + sifPred + ", 1, 'S', 1)");
				s.executeUpdate("INSERT INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred, trajeElUstNast) VALUES (" + sifPred + ", 1, 1, 1)");
			}
			// the winter semester's programme holds course 300, the summer one's elective group course 301
			s.executeUpdate("INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina) VALUES (0, 10, 1, 1, 2025)");
			// Two rows in a fresh database are given keys 1 and 2 in order; the inserts below
			// refer to those keys for the winter and summer programmes.
			s.executeUpdate("INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina) VALUES (0, 10, 2, 1, 2025)");
			s.executeUpdate("INSERT INTO nasProgPred (sifNasProgSmjer, sifPred, rbrIspis) VALUES (1, 300, 1)");
			s.executeUpdate("INSERT INTO izbGrupa (sifIzbGrupa, nazIzbGrupa, vrPravila, sifVU) VALUES (5, 'Izborni kemija', 'S', 1)");
			s.executeUpdate("INSERT INTO izbGrupaPred (sifIzbGrupa, akGodina, sifPred, rbrIzvedba) VALUES (5, 2025, 301, 1)");
			// Course 301 is offered only through group 5 in the summer programme with key 2.
			s.executeUpdate("INSERT INTO ponudaIzbGrupa (rbrIspis, sifIzbGrupa, sifNadIzbGrupa, sifNasProgSmjer, akGodina, sifVrPravilo) "
					+ "VALUES (1, 5, 0, 2, 2025, 1)");
			ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);
			SwingUtilities.invokeAndWait(() -> {
				IsvuPDSReferadaTest.Pds pds = new IsvuPDSReferadaTest.Pds();
				new TemUstanovaTreeDialog(pds);
				noviStudent((ClassicForm) open(pds, IsvuPDS.STUDENT_MENU, IsvuPDS.STUDENT_NAME).getDefaultForm(), "12345678903", "01.02.1990",
						"Ivan", "Horvat");
				ClassicFormFrame upis = open(pds, IsvuPDS.UPISGOD_MENU, IsvuPDS.UPISGOD_NAME);
				upisGodine(upis, "0001000001", "2");
				// The grid of the enrolment's courses, filled after upisGodine saves the element.
				GridForm predmeti = (GridForm) upis.getForm("upPredAllLista");
				predmeti.setLastFocusedComponent();
				predmeti.executeAction("Unesi (F8)");
				// Typing code 301 into a new row must be accepted because the summer programme's
				// group offers it.
				predmeti.setValue(predmeti.getFormField("F.sifPred"), 301);
				predmeti.executeAction("Prihvati (F10)");
				pds.dispose();
			});
			// Course 300 comes from the programme and belongs to no group, so sifIzbGrupa reads
			// back as the text null, as row renders SQL null; it is in semester 1, with 1 in
			// nacUpPred and status 1.
			assertEquals("1 1 null 1 1", row(s, "SELECT rbrKompIzvPred, rbrElUstNastSlusa, sifIzbGrupa, nacUpPred, sifStatUpPred FROM upPred WHERE sifPred = 300"));
			// Course 301 is placed in semester 2 and records group 5, which it was offered
			// through.
			assertEquals("1 2 5 1 1", row(s, "SELECT rbrKompIzvPred, rbrElUstNastSlusa, sifIzbGrupa, nacUpPred, sifStatUpPred FROM upPred WHERE sifPred = 301"));
			// Exactly one dialog, the offer to confirm the change, must appear; any other dialog
			// fails the test.
			assertEquals(List.of("Potvrda izmjene"), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/** the values of the first row the query finds, each trimmed, separated by blanks; "" without a row */
	static String row(Statement s, String sql) {
		// The ResultSet is closed here while the Statement stays open for later calls; each new
		// query on the same Statement replaces the previous result anyway.
		try (ResultSet rs = s.executeQuery(sql)) {
			StringBuilder b = new StringBuilder();
			if (rs.next()) {
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					// String.valueOf turns a SQL null into "null" and then trim drops fixed-width
					// padding, so a CHAR(10) JMBAG comes back without trailing blanks.
					b.append(i > 1 ? " " : "").append(String.valueOf(rs.getObject(i)).trim());
				}
			}
			return b.toString();
		} catch (java.sql.SQLException e) {
			throw new IllegalStateException(e);
		}
	}
}
