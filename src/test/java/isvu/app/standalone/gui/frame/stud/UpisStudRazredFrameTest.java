/*
 * Checks the insert path of the classification-list enrolment screen. On Unesi it must propose the
 * latest academic year and period that have results. Entering the element and the application
 * number must then fill in the JMBAG and names of the existing student whose OIB the candidate's
 * result carries. The test reuses the Stud window and the type and value helpers of
 * RjesBrojIspitFrameTest. As in the other screen tests, every dialog is recorded and closed, so
 * that any dialog fails the test.
 */
package isvu.app.standalone.gui.frame.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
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
 * Studentska referada, "Upis stud razred", Unesi (F8): the enrolment from the classification list
 * proposes the last period with results, and the candidate's application
 * number brings the candidate's result, where the candidate already is a student (by OIB) with the
 * student's JMBAG and data.
 */
class UpisStudRazredFrameTest {

	@TempDir
	Path dir;

	@Test
	void theLastPeriodIsProposedAndACandidateWhoIsAStudentIsFound() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// No dialog is expected here, so each one that opens has its title collected for the final
		// empty-list check and is then closed.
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
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			// Element 10 exists at institution 1, so typing 10 later selects a real element.
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, nazSmjer) VALUES (1, 10, 'KEM', 'Kemija')");
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, OIB, sifVU) VALUES ('0001000001', 'Ivan', 'Horvat', '12345678903', 1)");
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('0001000001', 1)");
			// the results of two periods, the later one with a candidate who is that student
			s.executeUpdate("INSERT INTO rezultatRazred (sifVU, akGodina, sifSmjer, rbrRok, rbrPrijava, izvorPodataka, OIB, imeKandidat, "
					+ "prezKandidat) VALUES (1, 2024, 10, 1, 3, 'R', '76543210980', 'Ana', 'Kova\u010d'), "
					+ "(1, 2025, 10, 2, 7, 'R', '12345678903', 'Ivan', 'Horvat')");
			// The values are gathered on the event thread and compared outside it, so a failure
			// reports all five at once.
			List<String> values = new ArrayList<>();
			SwingUtilities.invokeAndWait(() -> {
				RjesBrojIspitFrameTest.Stud stud = new RjesBrojIspitFrameTest.Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Upis stud razred").doClick();
				ClassicForm form = (ClassicForm) ((UpisStudRazredFrame) stud.getChild("upisStudRazred")).getDefaultForm();
				form.executeAction("Unesi (F8)");
				// The year and period are read right after Unesi, before anything is typed, so
				// they are only what the screen proposes.
				for (String field : new String[] {"F.akGodinaRazred", "F.rbrRokRazred"}) {
					values.add(RjesBrojIspitFrameTest.value(form, field));
				}
				RjesBrojIspitFrameTest.type(form, "F.sifSmjerRazred", "10");
				// Application number 7 matches only the later result row. That row's OIB belongs
				// to the existing student.
				RjesBrojIspitFrameTest.type(form, "F.rbrPrijavaRazred", "7");
				// Moving focus to another field makes the form leave F.rbrPrijavaRazred, and the
				// candidate's data are read only after that.
				form.moveFocusByMouse(form.getFormField("F.telStud"));
				for (String field : new String[] {"F.JMBAG", "F.imeStud", "F.prezStud"}) {
					values.add(RjesBrojIspitFrameTest.value(form, field));
				}
				stud.dispose();
			});
			// 2025 and 2 come from the later of the two result rows; the earlier row has 2024 and
			// 1, so proposing it would fail. The JMBAG and names come from stud through the
			// matching OIB.
			assertEquals(List.of("2025", "2", "0001000001", "Ivan", "Horvat"), values);
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
