/*
 * Enters a new scientific-field type through the catalogue form of the Kadrovska window, fetches
 * it again and checks that the stored row has no parent type. A window-event listener records the
 * title of every dialog that opens and disposes it, so that a stray message cannot block the event
 * thread, and the test then requires that none opened. user.home, the look and feel and the
 * listener are all restored in finally.
 */
package isvu.app.standalone.gui.form.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuKadrovska;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Kadrovska, "Katalozi" -> "Vrsta znanstvenog područja", Unesi (F8): a new code is not looked up
 * in its own table (only the parent type is), so the row is entered and found again.
 */
class VrZnanstvenoPodrucjeFormTest {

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

	@Test
	void aNewTypeIsEnteredAndFound() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// Every JDialog that opens is noted by its title and closed afterwards, so a modal message
		// cannot hold up invokeAndWait.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(d.getTitle());
				// Disposal is deferred with invokeLater so it runs after the opening event has
				// been handled, which lets the code that showed the dialog carry on.
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			SwingUtilities.invokeAndWait(() -> {
				Kadrovska kadrovska = new Kadrovska();
				// The dialog is built only for what its constructor does to the window; the
				// reference is not kept.
				new TemUstanovaTreeDialog(kadrovska);
				kadrovska.setEnabledMenus(true);
				kadrovska.getMenuItem("Vrsta znanstvenog područja").doClick();
				ClassicForm form = (ClassicForm) ((ClassicFormFrame) kadrovska.getChild("vrZnanPod")).getDefaultForm();
				form.executeAction("Unesi (F8)");
				form.setValue(form.getFormField("F.sifVrZnanstvenoPodrucje"), Integer.valueOf(1));
				// Leaving the code field makes the form check it, and a new code has to pass that
				// check without being looked up in its own table.
				form.moveFocus(form.getFormField("F.nazVrZnanstvenoPodrucje"));
				form.setValue(form.getFormField("F.nazVrZnanstvenoPodrucje"), "Prirodne znanosti");
				form.executeAction("Prihvati (F10)");

				// A fetch with no criteria followed by accept brings the stored row back, and its
				// name is then compared after trim.
				form.executeAction("Dohvati (F7)");
				form.executeAction("Prihvati (F10)");
				assertEquals("Prirodne znanosti", form.getFormField("F.nazVrZnanstvenoPodrucje").getRawValue().toString().trim());
				kadrovska.dispose();
			});
			// An empty list means that no dialog, such as an error message, opened during the
			// entry or the fetch.
			assertEquals(List.of(), messages);
			ResultSet rs = conn.createStatement().executeQuery("SELECT sifVrZnanstvenoPodrucje, sifNadVrZnanstvenoPodrucje FROM vrZnanstvenoPodrucje");
			rs.next();
			assertEquals(1, rs.getInt(1));
			// No parent type was entered, so the parent column is null.
			assertEquals(null, rs.getObject(2));
		} finally {
			// The listener is global to the toolkit and has to be removed, or it would close the
			// dialogs of later tests.
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
