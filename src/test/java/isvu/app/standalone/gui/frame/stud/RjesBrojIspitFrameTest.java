/*
 * Checks that a decision on the number of exam attempts, entered on the student office screen,
 * takes its extra attempts from the institution's rule. It seeds a student, a course and a rule
 * with two elements, then fills the form field by field on the event thread and accepts it.
 * brojIspit must come out as 2 in both the form and the rjesBrojIspit row, with the reason stored
 * as S. Any dialog that opens is recorded by title and closed, and the list must stay empty.
 */
package isvu.app.standalone.gui.frame.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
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

/**
 * Studentska referada, "Rješenje o broju izlazaka na ispit", Unesi (F8): a decision on the student's
 * request (Na zahtjev = Studenta) for a course is saved on Prihvati (F10) with the extra attempts
 * that the institution's rule for exams before a committee gives, one for each of its elements.
 */
class RjesBrojIspitFrameTest {

	@TempDir
	Path dir;

	/** the application as its main builds it; the start steps after the window are taken by the test */
	static class Stud extends IsvuStud {
		Stud() {
			super(IsvuStud.APP_NAME);
		}

		@Override
		public void initMain() {
		}
	}

	/** a click into the field (leaving the one before, as the form checks it) and the text typed there */
	static void type(ClassicForm form, String field, String text) {
		// The focus move comes first so that the previous field's leave checks run before the new
		// value is set.
		form.moveFocusByMouse(form.getFormField(field));
		form.getFormField(field).setRawValue(text);
	}

	/**
	 * The raw value as trimmed text, so numbers and padded strings compare the same way.
	 */
	static String value(ClassicForm form, String field) {
		return String.valueOf(form.getFormField(field).getRawValue()).trim();
	}

	@Test
	void aDecisionOnTheStudentsRequestGetsTheRulesExtraAttempts() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(d.getTitle());
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('0001000001', 'Ana', 'Kova\u010d', 1)");
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('0001000001', 1)");
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, polazeSe) VALUES (101, 'Matematika', 'MAT', 1, 'D')");
			// the institution's rule from 2020 on, for every study, with two elements
			s.executeUpdate("INSERT INTO praviloIspitPov (sifPraviloIspitPov, sifVU, akGodinaOd) VALUES (0, 1, 2020)");
			// Two element rows under rule 0: the expected brojIspit of 2 is one attempt for each
			// of them.
			s.executeUpdate("INSERT INTO elemPraviloIspitPov VALUES (1, 4, '1', 1), (2, 5, '3', 1)");
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Rje\u0161enje o broju izlazaka na ispit").doClick();
				ClassicForm form = (ClassicForm) ((RjesBrojIspitFrame) stud.getChild("rjesBrojIspit")).getDefaultForm();
				form.executeAction("Unesi (F8)");
				// Fields are filled in the screen's order, since each move of focus checks the
				// field just left, and later checks may depend on earlier values such as the
				// student and year.
				type(form, "F.JMBAG", "0001000001");
				type(form, "F.akGodina", "2025");
				type(form, "F.datumRjesenje", "15.01.2026");
				type(form, "F.sifPred", "101");
				type(form, "F.brojRjesenje", "1/2026");
				form.executeAction("Prihvati (F10)");
				// brojIspit is never typed in; it is filled while Prihvati saves the record.
				assertEquals("2", value(form, "F.brojIspit"));
				stud.dispose();
			});
			ResultSet rs = s.executeQuery("SELECT brojIspit, oznRazlog FROM rjesBrojIspit WHERE JMBAG = '0001000001' AND sifPred = 101");
			assertTrue(rs.next());
			assertEquals(2, rs.getInt(1));
			// Trimmed because a fixed-width character column may come back padded.
			assertEquals("S", rs.getString(2).trim());
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
