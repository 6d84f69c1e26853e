/*
 * Drives IsvuZavodska's choice screen in two tests. The first enters a head for a student with a
 * mentor in its list, queries it again and adds a topic of that mentor. The second queries by
 * surname among two students' choices. Each test seeds the database over JDBC, does the screen
 * work on the event thread and checks the forms, and for the topic also the diplStudIzborTema row.
 * The type helper either selects a grid cell in the selected row or moves the focus to a classic
 * field before setting the text.
 */
package isvu.app.standalone.gui.frame.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuZavodska;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Zavodska, "Izbor mentora/predmeta/teme": a student's choice entered as its head and a mentor in
 * the head's "Mentor" list is found again when the head is queried, with the mentor's name; a topic
 * of the mentor is accepted in the topic list, with its title.
 */
class DiplStudIzborMDFrameTest {

	@TempDir
	Path dir;

	@Test
	void theMentorChoiceIsFoundAgain() throws Exception {
		// user.home is moved to the temporary directory and restored in finally.
		String home = System.setProperty("user.home", dir.toString());
		// the warning that the student has no enrolment in the study element is answered "Da"
		AWTEventListener potvrda = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				for (Component c : ((JDialog) ((WindowEvent) e).getWindow()).getContentPane().getComponents()) {
					// Setting the pane's value is its answer, which closes a dialog built by
					// JOptionPane; no dispose is queued here.
					if (c instanceof JOptionPane) ((JOptionPane) c).setValue("Da");
				}
			}
		};
		// Added before any screen opens and removed in finally, as it answers every option pane in
		// the JVM.
		Toolkit.getDefaultToolkit().addAWTEventListener(potvrda, AWTEvent.WINDOW_EVENT_MASK);
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			Statement s = conn.createStatement();
			// Study element 10, a student enrolled at institution 1 without a parallel study, and
			// mentor IH001 active there with topic 1.
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer) VALUES (1, 10, 'Matematika')");
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('0001000001', 'Ana', 'Kova\u010d', 1)");
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('0001000001', 1)");
			s.executeUpdate("INSERT INTO studStudijVU (JMBAG, sifVU, paralelniStudij) VALUES ('0001000001', 1, 'N')");
			s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('IH001', 'Ivana', 'Horvat')");
			s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova, aktivna) VALUES ('IH001', 1, 'D')");
			s.executeUpdate("INSERT INTO diplTema (sifVU, oznOsoba, rbrTema, naslovTema) VALUES (1, 'IH001', 1, 'Teorija grupa')");
			SwingUtilities.invokeAndWait(() -> {
				IsvuZavodska zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
				new TemUstanovaTreeDialog(zav);
				zav.setEnabledMenus(true);
				zav.getMenuItem("Izbor mentora/predmeta/teme").doClick();
				DiplStudIzborMDFrame frame = (DiplStudIzborMDFrame) zav.getChild("studAnketaMentor");
				ClassicForm glava = frame.diplStudIzborGlavaForm;
				glava.executeAction("Unesi (F8)");
				type(glava, "F.sifSmjer", "10");
				type(glava, "F.JMBAG", "0001000001");
				glava.setValue(glava.getFormField("F.paralelniStudij"), "N");
				glava.executeAction("Prihvati (F10)");
				GridForm mentor = frame.diplStudIzborMentorListaForm;
				mentor.executeAction("Unesi (F8)");
				type(mentor, "F.oznOsoba", "IH001");
				mentor.executeAction("Prihvati (F10)");
				// Query and accept with the fields as the insert left them; the fetched head must
				// be the one just saved.
				glava.executeAction("Dohvati (F7)");
				glava.executeAction("Prihvati (F10)");
				assertEquals("0001000001", glava.getFormField("F.JMBAG").getRawValue());
				assertEquals(1, mentor.getRowCount());
				// The mentor row shows the surname seeded in osoba for IH001.
				assertEquals("Horvat", String.valueOf(mentor.getValue(mentor.getFormField("F.prezOsoba"), 0)).trim());
				GridForm tema = frame.diplStudIzborTemaListaForm;
				// Makes the topic list the frame's focused part before its insert.
				tema.setLastFocusedComponent();
				tema.executeAction("Unesi (F8)");
				type(tema, "F.oznOsoba", "IH001");
				type(tema, "F.rbrTema", "1");
				// The empty note is typed last, which leaves the rbrTema cell so its value is
				// taken before Prihvati.
				type(tema, "F.napomena", "");
				tema.executeAction("Prihvati (F10)");
				assertEquals(1, tema.getRowCount());
				// The title comes from the seeded diplTema row.
				assertEquals("Teorija grupa", String.valueOf(tema.getValue(tema.getFormField("F.naslovTema"), 0)).trim());
				zav.dispose();
			});
			// The saved topic row of the student: mentor IH001, topic 1.
			ResultSet rs = s.executeQuery("SELECT oznOsoba, rbrTema FROM diplStudIzborTema WHERE JMBAG = '0001000001'");
			assertTrue(rs.next());
			assertEquals("IH001", rs.getString(1).trim());
			assertEquals(1, rs.getInt(2));
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(potvrda);
			System.setProperty("user.home", home);
		}
	}

	@Test
	void aChoiceIsFoundByTheStudentsSurname() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			Statement s = conn.createStatement();
			// Two students of institution 1, each with choice 1 for element 10 and year 2025; only
			// their surnames tell them apart.
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer) VALUES (1, 10, 'Matematika')");
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('0001000001', 'Ana', 'Kova\u010d', 1)");
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('0001000002', 'Iva', 'Bari\u0107', 1)");
			for (int i = 1; i <= 2; i++) {
				s.executeUpdate("INSERT INTO diplStudIzborMentor (JMBAG, sifVU, paralelniStudij, sifSmjer, akGodina, rbrIzbor) "
						+ "VALUES ('000100000" + i + "', 1, 'N', 10, 2025, 1)");
			}
			SwingUtilities.invokeAndWait(() -> {
				IsvuZavodska zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
				new TemUstanovaTreeDialog(zav);
				zav.setEnabledMenus(true);
				zav.getMenuItem("Izbor mentora/predmeta/teme").doClick();
				DiplStudIzborMDFrame frame = (DiplStudIzborMDFrame) zav.getChild("studAnketaMentor");
				ClassicForm glava = frame.diplStudIzborGlavaForm;
				glava.executeAction("Dohvati (F7)");
				// The institution code is emptied, so the query is given only the surname.
				type(glava, "F.sifVU", "");
				type(glava, "F.prezStud", "Bari\u0107");
				glava.executeAction("Prihvati (F10)");
				// The fetched choice is the second student's, 0001000002.
				assertEquals("0001000002", glava.getFormField("F.JMBAG").getRawValue());
				zav.dispose();
			});
		} finally {
			System.setProperty("user.home", home);
		}
	}

	/** a click into the field (leaving the one before, as the form checks it) and the text typed there */
	private static void type(ClassicForm form, String field, String text) {
		// In a grid, the column is found by walking the visible fields, then the cell of the
		// selected row is selected and its editor given the text.
		if (form instanceof GridForm) {
			GridForm grid = (GridForm) form;
			int column = 0;
			while (grid.getVisibleFormField(column) != grid.getFormField(field)) column++;
			grid.getTablePanel().changeSelection(grid.getSelectedRow(), column, false, false);
			grid.getCellEditorForField(grid.getFormField(field)).setValue(text);
		} else {
			// A classic field takes a click first, so the field before it is left and checked.
			form.moveFocusByMouse(form.getFormField(field));
			form.getFormField(field).setRawValue(text);
		}
	}
}
