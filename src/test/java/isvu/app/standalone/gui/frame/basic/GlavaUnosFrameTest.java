/*
 * Drives the student-office application's head screens through their own menus and form actions on
 * the event thread, against a database reached through StandaloneInformixConnectionTest.signIn and
 * seeded with plain SQL. enterAndFind and delete chain Unesi, Prihvati, Dohvati and Obriši, so
 * each head is written, queried back by its first field and removed, and each step is checked by
 * the form's tuple count. Each test points user.home at the temporary directory and installs a
 * window listener that answers or records dialogs. The home, the listener and the look-and-feel
 * are restored in finally, so a failing assertion does not carry them into later tests.
 */
package isvu.app.standalone.gui.frame.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.frame.zavrsetakstudijpds.ZavrsetakStudijaEDiplomaPDSTest;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Studentska referada's plain screens of heads whose lists are elsewhere: "Završetak studija vezano
 * uz smjer i ak.godinu" and "Rezervacija glava", Unesi (F8): a head entered is saved on Prihvati
 * (F10), Dohvati (F7) by its key finds it again and Obriši (F3) deletes it. "Pravila izbora
 * mentora/predmeta/teme", in the student office's model: the rules of a year copied into the next.
 */
class GlavaUnosFrameTest {

	/**
	 * JUnit gives each test a fresh directory, which serves both as user.home and as the sign-in
	 * directory, so anything the application writes stays inside it.
	 */
	@TempDir
	Path dir;

	/** the application as its main builds it; the start steps after the window are taken by the test */
	static class Stud extends IsvuStud {
		/**
		 * Only IsvuStud.APP_NAME is handed to the superclass; no other start-up work runs in this
		 * constructor.
		 */
		Stud() {
			super(IsvuStud.APP_NAME);
		}

		/**
		 * The empty override stops construction from running the main start steps; the tests build
		 * TemUstanovaTreeDialog and enable the menus themselves.
		 */
		@Override
		public void initMain() {
		}
	}

	/** a click into the field (leaving the one before, as the form checks it) and the text typed there */
	static void type(ClassicForm form, String field, String text) {
		// The focus moves by a simulated mouse click before the value is set, so the form runs its
		// leave-field check on the field left behind; setting the raw value alone would skip that
		// check.
		form.moveFocusByMouse(form.getFormField(field));
		form.getFormField(field).setRawValue(text);
	}

	static String value(ClassicForm form, String field) {
		// String.valueOf turns a null raw value into the text "null" instead of throwing, and trim
		// drops any padding of character columns, so comparisons see the bare text.
		return String.valueOf(form.getFormField(field).getRawValue()).trim();
	}

	/** the screen's form opened from the menu, a head with these fields entered and found again by the first */
	static ClassicForm enterAndFind(Stud stud, String menu, String name, String... fields) {
		stud.getMenuItem(menu).doClick();
		// getChild finds the frame the menu click just opened by its name; the cast throws
		// ClassCastException if that child is not a FormFrame.
		ClassicForm form = (ClassicForm) ((FormFrame) stud.getChild(name)).getDefaultForm();
		form.executeAction("Unesi (F8)");
		// The varargs alternate field name and value, so the loop steps by 2: the head array gives
		// three typed fields at i = 0, 2 and 4, and an odd-length array throws on its last pair.
		for (int i = 0; i < fields.length; i += 2) type(form, fields[i], fields[i + 1]);
		form.executeAction("Prihvati (F10)");
		form.executeAction("Dohvati (F7)");
		// The query is keyed by the first pair only, so expecting exactly one tuple also shows
		// that the save produced a single matching row.
		type(form, fields[0], fields[1]);
		form.executeAction("Prihvati (F10)");
		assertEquals(1, form.getTotalTupleCount());
		// Every entered value, not only the key, must come back unchanged after the query.
		for (int i = 0; i < fields.length; i += 2) assertEquals(fields[i + 1], value(form, fields[i]));
		return form;
	}

	/** the head shown deleted, and not found again by the first of its fields */
	static void delete(ClassicForm form, String... fields) {
		// Obriši raises a confirmation that the test's listener answers, and the re-query by the
		// first field then has to find nothing.
		form.executeAction("Obri\u0161i (F3)");
		form.executeAction("Dohvati (F7)");
		type(form, fields[0], fields[1]);
		form.executeAction("Prihvati (F10)");
		assertEquals(0, form.getTotalTupleCount());
	}

	@Test
	void headsAreEnteredFoundAgainAndDeleted() throws Exception {
		// setProperty returns the previous value, which finally puts back.
		String home = System.setProperty("user.home", dir.toString());
		// the question before a deletion is answered "Da"; any other dialog is a fault
		List<String> messages = new ArrayList<>();
		AWTEventListener dialogs = e -> {
			// The listener sees every window event of the toolkit, so it acts only on the opening
			// of a JDialog.
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				// The confirmation's content pane is expected to hold the JOptionPane as its first
				// component; setting "Da" as its value closes the modal dialog with that answer,
				// and the deletion goes on.
				if ("Potvrda brisanja".equals(d.getTitle())) {
					((JOptionPane) d.getContentPane().getComponent(0)).setValue("Da");
				} else {
					messages.add(d.getTitle());
					// Disposal is posted instead of called inside the open event, so the dialog
					// finishes opening and its modal loop returns control to the blocked caller.
					SwingUtilities.invokeLater(d::dispose);
				}
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		// The look-and-feel in place before initGUI is kept, so it can be put back for the tests
		// that run later.
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			// Seeds the study line with codes 1 and 7 that the first head refers to.
			conn.createStatement().executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer) VALUES (1, 7, 'Ra\u010dunovodstvo')");
			// invokeAndWait runs the whole screen flow on the event dispatch thread and rethrows
			// its failures wrapped, so an assertion inside still fails the test.
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				String[] head = {"F.sifVU", "1", "F.sifSmjer", "7", "F.akGodina", "2025"};
				// The same array drives entry and deletion, so the deletion looks up exactly the
				// key that was just saved.
				delete(enterAndFind(stud, "Zavr\u0161etak studija vezano uz smjer i ak.godinu", "diplSmjerGlava", head), head);
				// a reservation is numbered by the database
				String[] rezervacija = {"F.sifVU", "1", "F.napomena", "Ispit"};
				ClassicForm form = enterAndFind(stud, "Rezervacija glava", "rezervacijaGlava", rezervacija);
				// 1 is expected because this is the first reservation in the fresh database.
				assertEquals("1", value(form, "F.sifRezervacija"));
				delete(form, rezervacija);
				stud.dispose();
			});
			// The titles are added on the event thread during the flow, so they are checked only
			// after invokeAndWait has returned.
			assertEquals(List.of(), messages);
		} finally {
			// The listener is removed first, so no later window events reach this test's list.
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * Collects depth-first every component of the given kind, c itself included, with parents
	 * before their children in getComponents order.
	 */
	static <T> List<T> all(Component c, Class<T> kind) {
		List<T> found = new ArrayList<>();
		if (kind.isInstance(c)) found.add(kind.cast(c));
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) found.addAll(all(child, kind));
		}
		return found;
	}

	/**
	 * "Kopiranje pravila za sve el.strukt. studija zajedno s ponuđenim mentorima" from 2024 into 2025:
	 * the rule and the offered mentor are there in 2025, which the screen then shows
	 */
	@Test
	void theRulesOfAYearAreCopiedIntoTheNext() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		// the copy's dialog gets the years and is accepted; any other dialog but the progress is noted and closed
		List<String> messages = new ArrayList<>();
		// Only opened JDialogs are handled, and LongJobDialog progress windows are let through
		// untouched.
		AWTEventListener dialogs = e -> {
			if (e.getID() != WindowEvent.WINDOW_OPENED || !(((WindowEvent) e).getWindow() instanceof JDialog)
					|| ((WindowEvent) e).getWindow() instanceof LongJobDialog) return;
			JDialog d = (JDialog) ((WindowEvent) e).getWindow();
			List<JTextField> years = all(d, JTextField.class);
			// The copy's dialog is recognised by having exactly two text fields: the first takes
			// the source year and the second the target year.
			if (years.size() == 2) {
				years.get(0).setText("2024");
				years.get(1).setText("2025");
				// The click is posted later, so it happens once the dialog is shown and its modal
				// loop is running; find throws or fails if no button carries that text.
				SwingUtilities.invokeLater(ZavrsetakStudijaEDiplomaPDSTest.find(d, AbstractButton.class, "Prihvati (F10)")::doClick);
			} else {
				// Any other dialog's text is recorded, and the only one expected is the copy's
				// success note.
				messages.add(ZavrsetakStudijaEDiplomaPDSTest.text(d).trim());
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			// Seeds a line with postojiDiplZavIspit set to 'D', one rule of the source year with
			// stoBira 'M', and one offered mentor; the copy must produce exactly one of each for
			// the target year.
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, postojiDiplZavIspit) VALUES (1, 5, 'Matematika', 'D')");
			s.executeUpdate("INSERT INTO diplSmjer2 (sifVU, akGodina, rbrElUstNastIzbor, sifSmjer, stoBira) VALUES (1, 2024, 1, 5, 'M')");
			s.executeUpdate("INSERT INTO ponudaMentorSmjer VALUES (1, 5, 2024, 'M0001')");
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Pravila izbora mentora/predmeta/teme").doClick();
				FormFrame frame = (FormFrame) stud.getChild("diplSmjer");
				// The button is found by part of its text; String.valueOf guards against a null
				// text, and get() throws NoSuchElementException if no button matches.
				all(frame, AbstractButton.class).stream().filter(b -> String.valueOf(b.getText()).contains("Kopiranje pravila za sve"))
						.findFirst().get().doClick();
				// After the copy, the frame shows the target year in its head and the single
				// copied rule in its list.
				assertEquals("2025", value((ClassicForm) frame.getForm("diplSmjerGlava"), "F.akGodina"));
				assertEquals(1, ((ClassicForm) frame.getForm("diplSmjer2Lista")).getTotalTupleCount());
				stud.dispose();
			});
			// The list itself is the failure message, so an unexpected extra dialog shows its
			// text.
			assertEquals(1, messages.size(), messages.toString());
			assertTrue(messages.get(0).startsWith("Generiranje uspje\u0161no zavr\u0161eno."), messages.get(0));
			// Both counts come from one row of scalar subqueries and are joined into one string,
			// so a failure shows the two counts together.
			ResultSet rs = s.executeQuery("SELECT (SELECT COUNT(*) FROM diplSmjer2 WHERE akGodina = 2025 AND stoBira = 'M'), "
					+ "(SELECT COUNT(*) FROM ponudaMentorSmjer WHERE akGodina = 2025 AND oznOsoba = 'M0001')");
			rs.next();
			assertEquals("1 1", rs.getInt(1) + " " + rs.getInt(2));
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
