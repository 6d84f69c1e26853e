package isvu.app.standalone.gui.frame.nasplan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.GridFSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuZavodska;
import isvu.app.standalone.gui.util.Globals;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Zavodska, Katalozi -> "Dozvole djelatnicima za predmet", Unesi (F8): the head of a course typed by
 * its code is accepted on Prihvati (F10) before any permission exists for it, and the permissions
 * grid below starts the first permission.
 */
class DjelatDozvPredMDFrameTest {

	@TempDir
	Path dir;

	@Test
	void aCoursesHeadIsSavedBeforeItsPermissions() throws Exception {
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
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			conn.createStatement().executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, polazeSe) VALUES (101, 'Fizika 1', 'FIZ1', 1, 'D')");
			Globals.temUstanova.sifOrgJed.setValue(1);
			Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
			SwingUtilities.invokeAndWait(() -> {
				IsvuZavodska zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
				zav.setEnabledMenus(true);
				zav.getMenuItem("Dozvole djelatnicima za predmet").doClick();
				DjelatDozvPredMDFrame frame = (DjelatDozvPredMDFrame) zav.getChild("djelatDozvPred");
				ClassicForm glava = (ClassicForm) frame.getDefaultForm();
				glava.executeAction("Unesi (F8)");
				glava.moveFocusByMouse(glava.getFormField("F.sifPred"));
				glava.getFormField("F.sifPred").setRawValue("101");
				glava.executeAction("Prihvati (F10)");
				// the head is shown as saved, its course named, and the grid waits for the first person
				assertEquals(1, glava.getFsa().getState());
				assertEquals("Fizika 1", String.valueOf(glava.getFormField("F.nazPred").getRawValue()).trim());
				assertEquals(GridFSA.UPDATE_STARTED, ((ClassicForm) frame.getForm("djelatDozvPred2Lista")).getFsa().getState());
				zav.dispose();
			});
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
