/*
 * Drives the PDS and IsvuStud screens on the event thread against a database signed in for each
 * test, pressing actions and side-bar links by their captions, then reads the saved rows back with
 * SQL once the screen is disposed. Every test points user.home at its temporary directory and puts
 * it back, with the look and feel, in its finally block. The helper type asserts that a field
 * takes the focus before clicking into it and setting its raw value. The helper link searches a
 * component tree for a button by part of its caption.
 */
package isvu.app.standalone.gui.frame.nasprog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuPDS;
import isvu.app.standalone.gui.IsvuStud;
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
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * PDS, "Nastavni program" -> "Predmet", Unesi (F8): the course's name and its English name take the
 * focus and what is typed there, and Prihvati (F10) saves the course with both names.
 */
class PredMLFrameTest {

	/**
	 * JUnit gives each test a fresh directory here; it becomes user.home and is handed to signIn.
	 */
	@TempDir
	Path dir;

	/** a click into the field, which takes it only if the field takes the focus, and the text typed there */
	static void type(ClassicForm form, String field, String text) {
		// The field's name is the failure message, so a field that refuses the focus is named in
		// the report before any text is set.
		assertTrue(form.getFormField(field).isFocusEnabled(), field);
		form.moveFocusByMouse(form.getFormField(field));
		form.getFormField(field).setRawValue(text);
	}

	@Test
	void aNewCourseIsSavedWithTheNamesTypedIntoIt() throws Exception {
		// setProperty returns the value it replaces, which the finally block sets back so later
		// tests see the real home.
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// Records the title of every dialog that opens anywhere in the JVM; disposal is queued
		// rather than done in the listener, so the opening event finishes first and the action
		// that raised the dialog can go on.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(d.getTitle());
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		// The listener is global to the toolkit, so it is removed in finally to keep it from
		// catching other tests' dialogs.
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			// The manager in place after sign-in is taken before IsvuPDS is built, so it can be
			// registered again for the same connection once the constructor has run.
			ConnectionManager signedIn = ConnectionManager.getConnectionManager(conn);
			// All screen work runs on the event dispatch thread while the test waits; an assertion
			// failing inside reaches the test wrapped in an InvocationTargetException, so the test
			// still fails.
			SwingUtilities.invokeAndWait(() -> {
				IsvuPDS pds = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				// Registered after the constructor, so this is the last registration for the
				// connection when the screens run.
				ConnectionManager.addConnectionManager(conn, signedIn);
				pds.setEnabledMenus(true);
				pds.getMenuItem("Predmet").doClick();
				ClassicForm form = (ClassicForm) ((ClassicFormFrame) pds.getChild("Predmet")).getDefaultForm();
				form.executeAction("Unesi (F8)");
				type(form, "F.sifPred", "77");
				type(form, "F.kratPred", "MAT1");
				// The two nazML fields carry the course's name in two languages; they come back as
				// the hr and en rows checked after the screen closes.
				type(form, "F.nazML_0", "Matematika 1");
				type(form, "F.sifVU", "1");
				type(form, "F.nazML_1", "Mathematics 1");
				form.executeAction("Prihvati (F10)");
				// The save is judged by the frame's last message; a dialog would instead have been
				// recorded by the listener.
				assertEquals("Zapis je upisan u tablicu.", form.getParentFrame().getLastMessageText());
				pds.dispose();
			});
			// ORDER BY oznJezik puts en before hr, the order of the expected list.
			ResultSet rs = conn.createStatement().executeQuery("SELECT oznJezik, nazPred FROM nazPred WHERE sifPred = 77 ORDER BY oznJezik");
			List<String> nazivi = new ArrayList<>();
			while (rs.next()) nazivi.add(rs.getString(1) + ": " + rs.getString(2).trim());
			assertEquals(List.of("en: Mathematics 1", "hr: Matematika 1"), nazivi);
			// An empty list means no dialog opened at all during the save.
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * IsvuStud, "Azvo pred", "Prebaci označene predmete u ISVU": the marked course of the other system becomes
	 * an ISVU course with its hours by kind of teaching, and moves to the list of moved courses with its code
	 */
	@Test
	void aMarkedCourseOfTheOtherSystemBecomesAnIsvuCourse() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			// Rows of the other system: a head for unit 1, course 501 with 30 hours of kind P, and
			// P as a kind of teaching of institution 1.
			conn.createStatement().executeUpdate("INSERT INTO azvoPredGlava (sifOrgJed, sifVU) VALUES (1, 1)");
			conn.createStatement().executeUpdate("INSERT INTO azvoPred (sifPred, sifOrgJed, kratPred, nazPred, polazeSe, ulaziProsjek, ECTSBod, sifVU) "
					+ "VALUES (501, 1, 'ALG', 'Algebra', 'D', 'D', 5, 1)");
			conn.createStatement().executeUpdate("INSERT INTO azvoOptPred (sifPred, sifOrgJed, oznVrNast, satiUkupno, sifVU) VALUES (501, 1, 'P', '30', 1)");
			conn.createStatement().executeUpdate("INSERT INTO vrNastVU (sifVU, oznVrNast) VALUES (1, 'P')");
			SwingUtilities.invokeAndWait(() -> {
				// initMain is overridden with an empty body, so whatever IsvuStud does there is
				// left out of this test.
				IsvuStud stud = new IsvuStud(IsvuStud.APP_NAME) {
					@Override
					public void initMain() {
					}
				};
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Azvo pred").doClick();
				AzvoPredMDFrame frame = (AzvoPredMDFrame) stud.getChild("azvoPredMD");
				// Query mode and accept with nothing typed; the single seeded course is expected
				// in the list.
				frame.azvoPredGlavaForm.executeAction("Dohvati (F7)");
				frame.azvoPredGlavaForm.executeAction("Prihvati (F10)");
				assertEquals(1, frame.azvoPredListaForm.getRowCount());
				// Row 0 is marked and the list form made the frame's focused form, as a click into
				// the list would, before the link acts on the marked rows.
				frame.azvoPredListaForm.getTablePanel().setRowSelectionInterval(0, 0);
				frame.setLastFocusedForm(frame.azvoPredListaForm);
				link(frame, "Prebaci ozna\u010dene").doClick();
				// The course leaves the list of the other system's courses and appears in the ISVU
				// list with the new code 1.
				assertEquals(0, frame.azvoPredListaForm.getRowCount());
				assertEquals(1, frame.azvoPredIsvuListaForm.getRowCount());
				assertEquals("1", String.valueOf(frame.azvoPredIsvuListaForm.getValue(frame.azvoPredIsvuListaForm.getFormField("F.sifPredISVU"), 0)).trim());
				stud.dispose();
			});
			// The new course 1 joined with its load rows: the name and the 30 hours of kind P must
			// carry over from course 501.
			ResultSet rs = conn.createStatement().executeQuery("SELECT p.nazPred, o.oznVrNast, o.satiUkupno FROM pred p JOIN optPred o ON o.sifPred = p.sifPred WHERE p.sifPred = 1");
			assertTrue(rs.next());
			assertEquals("Algebra P 30", rs.getString(1).trim() + " " + rs.getString(2).trim() + " " + rs.getString(3).trim());
		} finally {
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * PDS, "Predmet", "Promjena optere\u0107enja" on a course of two performances: the second performance's lecture
	 * hours changed alone leave it inconsistent with the course's load, which Prihvati (F10) refuses, saving nothing
	 */
	@Test
	void anInconsistentChangeOfTheLoadIsRefused() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			ConnectionManager signedIn = ConnectionManager.getConnectionManager(conn);
			// Course 77 with 30 lecture hours (P), and two performances, each with one component
			// of 6 ECTS and the same 30 hours, so the data start consistent.
			java.sql.Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO vrNast (oznVrNast, nazVrNast) VALUES ('P', 'Predavanja')");
			s.executeUpdate("INSERT INTO vrNastVU (sifVU, oznVrNast, rbrVrNast) VALUES (1, 'P', 1)");
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, polazeSe) VALUES (77, 'Matematika 1', 'MAT1', 1, 'D')");
			s.executeUpdate("INSERT INTO optPred VALUES (77, 'P', 1, '30')");
			for (int i = 1; i <= 2; i++) {
				s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba, oznElUstNast) VALUES (77, " + i + ", 'S')");
				s.executeUpdate("INSERT INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred, ECTSBod) VALUES (77, " + i + ", 1, 6)");
				s.executeUpdate("INSERT INTO optKompIzvPred VALUES (1, 'P', " + i + ", 77, '30', 1)");
			}
			SwingUtilities.invokeAndWait(() -> {
				IsvuPDS pds = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				ConnectionManager.addConnectionManager(conn, signedIn);
				pds.setEnabledMenus(true);
				pds.getMenuItem("Predmet").doClick();
				PredMLFrame frame = (PredMLFrame) pds.getChild("Predmet");
				frame.predMLForm.executeAction("Dohvati (F7)");
				type(frame.predMLForm, "F.sifPred", "77");
				frame.predMLForm.executeAction("Prihvati (F10)");
				link(frame, "Promjena optere").doClick();
				GridForm lista = (GridForm) ((ClassicFormFrame) pds.getChild("optPredIKomp_lista")).getDefaultForm();
				// One row per performance.
				assertEquals(2, lista.getRowCount());
				lista.executeAction("Izmijeni (F9)");
				// The column of F.satiUkupno1 is found by walking the visible fields until it is
				// reached.
				int stupac = 0;
				while (lista.getVisibleFormField(stupac) != lista.getFormField("F.satiUkupno1")) stupac++;
				// Row 1 is the second performance; its lecture hours become 25 while the course
				// keeps 30.
				lista.getTablePanel().changeSelection(1, stupac, false, false);
				lista.getCellEditorForField(lista.getFormField("F.satiUkupno1")).setValue("25");
				// Moving the selection to another cell leaves the edited one, as a user would
				// before pressing Prihvati.
				lista.getTablePanel().changeSelection(0, 0, false, false);
				lista.executeAction("Prihvati (F10)");
				// The refusal names performance 2 with its 25 hours against the course's 30.
				assertEquals("Optere\u0107enje izvedbe 2 predmeta 77 za vrstu nastave P (25 sati) nije jednako optere\u0107enju predmeta (30 sati).",
						lista.getParentFrame().getLastMessageText());
				// The refused change is discarded so no edit is left open when the frame is
				// disposed.
				lista.executeAction("Odbaci (ESC)");
				pds.dispose();
			});
			ResultSet rs = conn.createStatement().executeQuery("SELECT satiUkupno FROM optKompIzvPred WHERE sifPred = 77 AND rbrIzvedba = 2");
			rs.next();
			// Still 30: the refused change wrote nothing.
			assertEquals("30", rs.getString(1).trim());
		} finally {
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/** the side-bar link of the screen whose caption holds the text */
	static AbstractButton link(Container container, String text) {
		// Depth first over the whole tree; a missing link gives null, so the caller's doClick
		// fails with a NullPointerException.
		for (Component c : container.getComponents()) {
			// Captions may break lines with <br>, so each break becomes a space before the text is
			// sought.
			if (c instanceof AbstractButton && ((AbstractButton) c).getText().replace("<br>", " ").contains(text)) return (AbstractButton) c;
			AbstractButton b = c instanceof Container ? link((Container) c, text) : null;
			if (b != null) return b;
		}
		return null;
	}
}
