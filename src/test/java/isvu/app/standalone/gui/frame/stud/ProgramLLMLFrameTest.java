/*
 * Checks that a mobility programme typed into the Kadrovska catalogue screen is saved under the
 * next free code. One programme with code 1 is seeded, the name CEEPUS is entered through the form
 * on the event thread, and both the form field and the programLL row must show code 2.
 */
package isvu.app.standalone.gui.frame.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuKadrovska;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.nio.file.Path;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Kadrovska, Katalozi -> "Program mobilnosti", Unesi (F8): a new programme entered by its name is
 * saved on Prihvati (F10) under the next code, one above the programmes there are.
 */
class ProgramLLMLFrameTest {

	@TempDir
	Path dir;

	/** Kadrovska as its main builds it; the start steps after the window are taken by the test */
	static class Kadrovska extends IsvuKadrovska {
		Kadrovska() {
			super("isvukad");
		}

		@Override
		public void initMain() {
		}
	}

	/** a click into the field (leaving the one before, as the form checks it) and the text typed there */
	static void type(ClassicForm form, String field, String text) {
		// The focus move comes first so that the form's checks on leaving the previous field run
		// before the new value is set.
		form.moveFocusByMouse(form.getFormField(field));
		form.getFormField(field).setRawValue(text);
	}

	@Test
	void aNewProgrammeGetsTheNextCode() throws Exception {
		// user.home is pointed at the temp dir for the test, and the old value is restored in
		// finally.
		String home = System.setProperty("user.home", dir.toString());
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "ana").createStatement();
			// With the highest existing code at 1, the next one expected for the new programme is
			// 2.
			s.executeUpdate("INSERT INTO programLL (sifProgramLL, nazProgramLL, aktivanProgramLL, sifVU) VALUES (1, 'Erasmus', 'D', 1)");
			SwingUtilities.invokeAndWait(() -> {
				Kadrovska kadrovska = new Kadrovska();
				new TemUstanovaTreeDialog(kadrovska);
				kadrovska.setEnabledMenus(true);
				kadrovska.getMenuItem(IsvuKadrovska.PROGRAMLL_MENU).doClick();
				ClassicForm form = (ClassicForm) ((ProgramLLMLFrame) kadrovska.getChild(IsvuKadrovska.PROGRAMLL_NAME)).getDefaultForm();
				form.executeAction("Unesi (F8)");
				type(form, "F.nazML_0", "CEEPUS");
				form.executeAction("Prihvati (F10)");
				assertEquals("Zapis je upisan u tablicu.", form.getParentFrame().getLastMessageText());
				// The raw value is turned into a string and trimmed, so a number or a padded
				// string both compare as "2".
				assertEquals("2", String.valueOf(form.getFormField("F.sifProgramLL").getRawValue()).trim());
				kadrovska.dispose();
			});
			// Reads back through the same statement after the form has saved, proving the code 2
			// reached the database and not only the form.
			ResultSet rs = s.executeQuery("SELECT sifProgramLL FROM programLL WHERE nazProgramLL = 'CEEPUS'");
			assertTrue(rs.next());
			assertEquals(2, rs.getInt(1));
		} finally {
			System.setProperty("user.home", home);
		}
	}
}
