/*
 * Checks that the student menu reaches the student office's screen for fee-reduction decisions,
 * and that this screen numbers a new decision. The first test walks the menu bar by item text and
 * asserts the class of the selected child frame. The second seeds one decision numbered 1 and
 * expects Unesi to propose 2. Both use the application class from StudMDFrameTest, and both
 * restore user.home and the look and feel afterwards.
 */
package isvu.app.standalone.gui.frame.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.nio.file.Path;
import java.sql.Connection;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Studentska referada, "Student" -> "Student" -> "Rješenje – Zavrsetak" -> "Rješenje o smanjenju
 * školarine": the row opens the student office's decision screen (frame.stud), not the screen of the
 * same title under Zajednički podaci (frame.basic). A new decision there gets the institution's next
 * generated number.
 */
class RjesSmSkolarinaFrameTest {

	@TempDir
	Path dir;

	@Test
	void theStudentMenusRowOpensTheStudentOfficesScreen() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			StandaloneInformixConnectionTest.signIn(dir, "referada");
			SwingUtilities.invokeAndWait(() -> {
				// Uses the window class from StudMDFrameTest instead of declaring its own.
				StudMDFrameTest.Stud stud = new StudMDFrameTest.Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				JMenu menu = null;
				// Of several top menus named Student, the last one wins. If there is none, menu
				// stays null and the loop below fails with a NullPointerException.
				for (int i = 0; i < stud.getJMenuBar().getMenuCount(); i++) {
					if (stud.getJMenuBar().getMenu(i).getText().equals("Student")) {
						menu = submenu(submenu(stud.getJMenuBar().getMenu(i), "Student"), "Rješenje – Zavrsetak");
					}
				}
				for (int i = 0; i < menu.getItemCount(); i++) {
					if (menu.getItem(i).getText().startsWith("Rješenje o smanjenju školarine")) {
						menu.getItem(i).doClick();
					}
				}
				// An exact class match, so the Zajednički podaci screen of the same title, or any
				// subclass, fails the test.
				assertEquals(RjesSmSkolarinaFrame.class, stud.getSelectedChild().getClass());
				stud.dispose();
			});
		} finally {
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	@Test
	void aNewDecisionGetsTheInstitutionsNextNumber() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			// The existing decision of institution 1 is numbered 1, so the next generated number
			// is expected to be 2.
			conn.createStatement().executeUpdate("INSERT INTO rjesSmSkolarina (JMBAG, sifVU, akGodina, sifRazlogSmSkol, genBrojRjesenje) "
					+ "VALUES ('0001000001', 1, 2025, 1, '1')");
			SwingUtilities.invokeAndWait(() -> {
				StudMDFrameTest.Stud stud = new StudMDFrameTest.Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Rje\u0161enje o smanjenju \u0161kolarine (stud.RjesSmSkolarina)").doClick();
				ClassicForm form = (ClassicForm) ((RjesSmSkolarinaFrame) stud.getChild("rjesSmSkolarina")).getDefaultForm();
				form.executeAction("Unesi (F8)");
				// The number is already proposed on Unesi, before anything is accepted.
				assertEquals("2", String.valueOf(form.getFormField("F.genBrojRjesenje").getRawValue()).trim());
				stud.dispose();
			});
		} finally {
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * Only submenus count, and their text must match exactly. A missing one fails the test with
	 * its text.
	 */
	static JMenu submenu(JMenu menu, String text) {
		for (int i = 0; i < menu.getItemCount(); i++) {
			JMenuItem item = menu.getItem(i);
			if (item instanceof JMenu && item.getText().equals(text)) {
				return (JMenu) item;
			}
		}
		throw new AssertionError(text);
	}
}
