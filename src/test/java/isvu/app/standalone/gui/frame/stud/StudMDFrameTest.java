/*
 * Drives the student screens of the standalone application on the Swing event thread, against a
 * database signed into with the referada login, and checks what the forms show and what the tables
 * hold afterwards. Each test points user.home at its temporary folder and saves the look and feel,
 * and it restores both in finally. Where dialogs may open, a listener on the default toolkit
 * closes them, and in the first test it records their titles so that any dialog fails the test.
 * The listener is removed again in finally. The nested Stud builds the main window without its
 * start steps, so each test enables the menus itself. The helper type clicks into a field before
 * setting its text, so the form checks the field that focus leaves.
 */
package isvu.app.standalone.gui.frame.stud;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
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

/**
 * Studentska referada, "Student" -> "Student", Unesi (F8): a new student entered with OIB, date of
 * birth and name gets, on Prihvati (F10), the next JMBAG of the institution (its code as the prefix),
 * which the form shows with the student queried back, and can then be changed; without a surname it
 * is not accepted, the form asks for it. "Slike studenata" writes the shown student's photo, entered in "Slika i potpis
 * studenta", into the chosen folder. "Upis stud razred CZU" -> Alati -> "Upis godine na programu
 * cjeloživotnog učenja": a student's enrolment in a lifelong-learning programme, queried by JMBAG, is
 * shown with the student and the study. The personal data of a student who is at another
 * institution as well are not deleted: Obriši (F3) says why.
 */
class StudMDFrameTest {

	/**
	 * JUnit gives each test its own empty folder here. It becomes user.home, it is passed to the
	 * sign-in, and in the photo test it is also the export folder.
	 */
	@TempDir
	Path dir;

	/** the application as its main builds it; the start steps after the window are taken by the test */
	static class Stud extends IsvuStud {
		/**
		 * The parent constructor gets IsvuStud.APP_NAME, the same name constant the other tests'
		 * windows use.
		 */
		Stud() {
			super(IsvuStud.APP_NAME);
		}

		/**
		 * Left empty, so building the window runs none of the usual start steps. Each test instead
		 * creates TemUstanovaTreeDialog and enables the menus itself, in that order.
		 */
		@Override
		public void initMain() {
		}
	}

	/** a click into the field (leaving the one before, as the form checks it) and the text typed there */
	static void type(ClassicForm form, String field, String text) {
		form.moveFocusByMouse(form.getFormField(field));
		// The text goes in as a raw value, the same form in which the assertions later read it
		// back with getRawValue.
		form.getFormField(field).setRawValue(text);
	}

	@Test
	void aNewStudentGetsTheInstitutionsNextJmbag() throws Exception {
		// setProperty returns the previous value, which is kept so that finally can put user.home
		// back for later tests in the same JVM.
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// Every JDialog that opens has its title recorded and is closed, so a modal dialog cannot
		// block invokeAndWait. The last assertion expects the list to be empty, so any error or
		// confirmation dialog during the flow fails the test.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(d.getTitle());
				// The dispose is queued with invokeLater rather than done at once, so it runs
				// after the opening event has been handled.
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		// The look and feel in force before initGUI is kept and set again in finally, so whatever
		// the application installs does not reach later tests.
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			// This existing student of institution 1, 0001000041, gives the numbering a last
			// number to follow. The new student is expected to get 0001000042.
			conn.createStatement().executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('0001000041', 'Ana', 'Kova\u010d', 1)");
			// All GUI steps run in one invokeAndWait block, so each action finishes before the
			// next assertion. The database is checked only after the block returns.
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				// This is one of the start steps that the empty initMain skips, done by hand
				// before the menus are enabled. The instance itself is not kept.
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Student").doClick();
				// Clicking the menu item opens the frame, which is then found by its child name
				// studMD.
				ClassicForm form = (ClassicForm) ((StudMDFrame) stud.getChild("studMD")).getDefaultForm();
				form.executeAction("Unesi (F8)");
				type(form, "F.OIB", "12345678903");
				type(form, "F.datRodj", "01.02.2003");
				type(form, "F.imeStud", "Ivan");
				// The first accept has no surname. It must be refused with the required-field
				// message, and focus must be left on F.prezStud.
				form.executeAction("Prihvati (F10)");
				assertEquals("Podatak se mora unijeti.", form.getParentFrame().getLastMessageText());
				assertEquals("F.prezStud", form.getFocusedField().getName());
				type(form, "F.prezStud", "Horvat");
				form.executeAction("Prihvati (F10)");
				// The raw value is trimmed before comparing. 0001000042 is the existing 0001000041
				// plus one, with the institution's code kept as the prefix.
				assertEquals("0001000042", String.valueOf(form.getFormField("F.JMBAG").getRawValue()).trim());
				assertEquals("Horvat", String.valueOf(form.getFormField("F.prezStud").getRawValue()).trim());
				// and is changed, with the level of the right to meals (0) its save gave it
				form.executeAction("Izmijeni (F9)");
				type(form, "F.imeStud", "Ivo");
				form.executeAction("Prihvati (F10)");
				// A second accept after Izmijeni must report an update, not an insert, which shows
				// the saved record can be edited.
				assertEquals("Zapis je izmijenjen u tablici.", form.getParentFrame().getLastMessageText());
				stud.dispose();
			});
			// The setup wrote only to stud, so this studVU row for institution 1 can only have
			// come from saving the new student.
			ResultSet rs = conn.createStatement().executeQuery("SELECT JMBAG FROM studVU WHERE sifVU = 1");
			rs.next();
			assertEquals("0001000042", rs.getString(1));
			// No dialog at all may have opened during the whole flow.
			assertEquals(List.of(), messages);
		} finally {
			// The listener is registered on the shared default toolkit. Left in place, it would
			// keep closing dialogs in the tests that follow.
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	@Test
	void theShownStudentsPhotoIsExportedToAFile() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		// Any BasicDialog that opens, such as the folder choice of the export, is accepted as
		// proposed by calling its ok on the event thread.
		AWTEventListener ok = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof BasicDialog) {
				SwingUtilities.invokeLater(((BasicDialog) ((WindowEvent) e).getWindow())::ok);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(ok, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			conn.createStatement().executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('0001000041', 'Ana', 'Kova\u010d', 1)");
			PreparedStatement ps = conn.prepareStatement("INSERT INTO slikaPotpisStud (JMBAG, slika) VALUES ('0001000041', ?)");
			// The stored photo is three known bytes, so the written file can be compared byte for
			// byte.
			ps.setBytes(1, new byte[] {1, 2, 3});
			ps.executeUpdate();
			// The user property names the temporary folder as the save folder. The accepted dialog
			// keeps it, so the file is written where the assertion looks.
			UserPropertyManager.setUserProperty("slike.stud.savedir", dir.toString());
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Student").doClick();
				StudMDFrame frame = (StudMDFrame) stud.getChild("studMD");
				ClassicForm form = (ClassicForm) frame.getDefaultForm();
				// Dohvati followed by Prihvati with no criteria returns the only student inserted,
				// who becomes the shown record the export uses.
				form.executeAction("Dohvati (F7)");
				form.executeAction("Prihvati (F10)");
				frame.executeCustomAction("Slike studenata");
				stud.dispose();
			});
			// The file name joins surname, first name and JMBAG with underscores and adds .jpg.
			// Student 0001000041 therefore gives <surname>_<first name>_0001000041.jpg.
			assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(dir.resolve("Kova\u010d_Ana_0001000041.jpg")));
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(ok);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	@Test
	void aLifelongLearningEnrolmentIsQueried() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			// The statement comes straight from the signed-in connection and is reused for all the
			// setup rows.
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			// The OIB here is the one the classification result below carries, which links the
			// student to the candidate.
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU, OIB) VALUES ('0001000041', 'Ana', 'Kova\u010d', 1, '12345678903')");
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('0001000041', 1)");
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, nacinIzvedbe) VALUES (1, 7, 'Te\u010daj', 'C')");
			s.executeUpdate("INSERT INTO centarVU (sifVU, oznCentarVU, nazCentarVU) VALUES (1, 'C', 'Sjedi\u0161te')");
			s.executeUpdate("INSERT INTO temeljFinStudij (sifTemeljFin, opisTemeljFin) VALUES (2, 'Vlastita sredstva')");
			// the candidate's classification result, of the student's OIB
			s.executeUpdate("INSERT INTO rezultatRazred (sifVU, akGodina, sifSmjer, rbrRok, rbrPrijava, oznDrzavlj, sifVUSmjerUpis,"
					+ " sifTemeljFinUpis, sifSmjerUpis, oznCentarVU, OIB, izvorPodataka) VALUES (1, 2024, 7, 1, 1, 'HR', 1, 2, 7, 'C', '12345678903', 'R')");
			// The study points at the classification result through its year, element, period and
			// application number. It also carries reason code 2, which the enrolment screen must
			// show later.
			s.executeUpdate("INSERT INTO studStudijVU (JMBAG, sifVU, paralelniStudij, rbrPrijavaRazred, akGodinaRazred, sifSmjerRazred, rbrRokRazred,"
					+ " razlogPrestanakPrava) VALUES ('0001000041', 1, 'N', 1, 2024, 7, 1, 2)");
			// its enrolment, whose date says the enrolment is made
			s.executeUpdate("INSERT INTO upisGodineCZU (sifUpGod, JMBAG, sifVU, akGodina, nastGodina, paralelniStudij, sifSmjer, datUpis)"
					+ " VALUES (5, '0001000041', 1, 2024, 1, 'N', 7, '01.10.2024')");
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Upis stud razred CZU").doClick();
				UpisStudRazredCZUFrame razred = (UpisStudRazredCZUFrame) stud.getChild("upisStudRazredCZU");
				ClassicForm kandidat = (ClassicForm) razred.getDefaultForm();
				// The candidate is queried by JMBAG alone, using the same Dohvati, type, Prihvati
				// steps as the other screens.
				kandidat.executeAction("Dohvati (F7)");
				type(kandidat, "F.JMBAG", "0001000041");
				kandidat.executeAction("Prihvati (F10)");
				// The custom action opens the year-enrolment frame for the candidate shown. That
				// frame is then found by its child name.
				razred.executeCustomAction(UpisStudRazredCZUFrame.UPISGODINECZU_MENU);
				ClassicForm form = (ClassicForm) ((UpisGodineCZUMDFrame) stud.getChild("upisGodineCZU")).getDefaultForm();
				// Exactly one enrolment is found, the row with sifUpGod 5.
				assertEquals(1, form.getTotalTupleCount());
				assertEquals("Kova\u010d", String.valueOf(form.getFormField("F.prezStud").getRawValue()).trim());
				// The value is read as an int through the wrapper field. The 2 stored on
				// studStudijVU showing here proves the screen reads that table too.
				assertEquals(2, form.getFormField("F.razlogPrestanakPrava").getWrapperField().getIntValue());
				stud.dispose();
			});
		} finally {
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	@Test
	void aStudentAtAnotherInstitutionIsNotDeleted() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		// the refusal's message, also shown in a dialog
		AWTEventListener dialogs = e -> {
			// Unlike the first test, titles are not collected here, because the refusal is
			// expected to open a dialog. The message is read from the frame instead.
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				SwingUtilities.invokeLater(((WindowEvent) e).getWindow()::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('0001000041', 'Ana', 'Kova\u010d', 1)");
			// Two studVU rows for the same JMBAG, at institutions 1 and 2, make the student count
			// as enrolled at more than one institution.
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('0001000041', 1)");
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('0001000041', 2)");
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Student").doClick();
				ClassicForm form = (ClassicForm) ((StudMDFrame) stud.getChild("studMD")).getDefaultForm();
				form.executeAction("Dohvati (F7)");
				form.executeAction("Prihvati (F10)");
				form.executeAction("Obri\u0161i (F3)");
				assertEquals("Brisanje osobnih podataka o studentu nije dozvoljeno: \nstudent je upisan na vi\u0161e visokih u\u010dili\u0161ta !",
						form.getParentFrame().getLastMessageText());
				stud.dispose();
			});
			// Exactly one stud row remains, so the refused delete removed nothing.
			ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM stud");
			rs.next();
			assertEquals(1, rs.getInt(1));
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
