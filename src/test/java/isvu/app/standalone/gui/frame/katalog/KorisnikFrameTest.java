/*
 * Drives the student application's user screen end to end, against a signed-in test database and a
 * local user-management server seeded with one login and its password. A window listener answers
 * every dialog: it types the password into a BasicDialog and accepts it, closes any other window
 * that has no option pane (such as the report preview), and records and accepts each option pane.
 * After the envelope button runs, the test checks that exactly one pane appeared, that validating
 * the seeded password now throws, and that the person's shadow row holds a 13-character value.
 */
package isvu.app.standalone.gui.frame.katalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.dev.DevApplication;

import inetsoft.report.PreviewView;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;
import isvu.util.service.IsvuUserManagementClient;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.usermanagement.UserManagementServer;

/**
 * IsvuStud, Katalozi -> "Korisnik", "Omotnice" (development build) for a user whose old password is
 * typed: the user-management service no longer takes the old password, and the encrypted new one is
 * kept for the person.
 */
class KorisnikFrameTest {

	@TempDir
	Path dir;

	/** IsvuStud as its main builds it; the start steps after the window are taken by the test */
	static class Stud extends IsvuStud {
		Stud() {
			super("isvustud");
		}

		@Override
		public void initMain() {
		}
	}

	@Test
	void theEnvelopeStoresTheNewPassword() throws Exception {
		// setProperty returns the previous value, which the finally block puts back.
		String home = System.setProperty("user.home", dir.toString());
		boolean devApp = DevApplication.isDevApp();
		// Port 0 lets the server take any free port; getURL then gives the address written into
		// the property table.
		UserManagementServer server = new UserManagementServer(0, Map.of("ihorvat", "stara1"));
		List<String> messages = new ArrayList<>();
		// the question is answered "Da", the old password typed, the letter's data accepted and the
		// letter shown and closed
		AWTEventListener dialogs = e -> {
			Window w = ((WindowEvent) e).getWindow();
			// PreviewView is matched as well, so the letter's preview window gets closed.
			if (e.getID() == WindowEvent.WINDOW_OPENED && (w instanceof JDialog || w instanceof PreviewView)) {
				// Deferred onto the event queue so the dialog is handled after it has opened,
				// while its modal loop is running.
				SwingUtilities.invokeLater(() -> {
					List<JOptionPane> pane = OrgJedMLFrameTest.all(w, JOptionPane.class);
					if (w instanceof BasicDialog) {
						OrgJedMLFrameTest.all(w, JTextField.class).get(0).setText("stara1");
						((BasicDialog) w).ok();
					} else if (pane.isEmpty()) {
						w.dispose();
					} else {
						messages.add(String.valueOf(pane.get(0).getMessage()));
						// Panes with their own options are answered with the option text "Da";
						// plain message panes are answered with OK_OPTION.
						pane.get(0).setValue(pane.get(0).getOptions() != null ? "Da" : Integer.valueOf(JOptionPane.OK_OPTION));
					}
				});
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			// Points the application's user-management URL at the local server before any screen
			// reads it.
			conn.createStatement().executeUpdate("UPDATE _property SET propertyValue = '" + server.getURL()
					+ "' WHERE propertyName = 'userManagementService.URL'");
			conn.createStatement().executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, login_name) "
					+ "VALUES ('A0001', 'Ivana', 'Horvat', 'ihorvat')");
			// Turned on so the development build's "Omotnice" button is present; the earlier value
			// is restored in finally.
			DevApplication.setDevApp(true);
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Korisnik").doClick();
				ClassicForm form = ((KorisnikFrame) stud.getChild("korisnik")).korisnikForm;
				// A query with no criteria typed, so the accept that follows fetches the seeded
				// person.
				form.executeAction("Dohvati (F7)");
				form.executeAction("Prihvati (F10)");
				assertEquals("ihorvat", String.valueOf(form.getFormField("F.login_name").getRawValue()).trim());
				OrgJedMLFrameTest.all(stud, AbstractButton.class).stream()
						.filter(b -> "Omotnice".equals(b.getActionCommand())).findFirst().get().doClick();
				stud.dispose();
			});
			assertEquals(1, messages.size(), messages.toString());
			assertThrows(CustomException.class,
					() -> new IsvuUserManagementClient().validatePassword(server.getURL(), "ihorvat", "stara1"));
			ResultSet rs = conn.createStatement().executeQuery("SELECT encryptPsswdOsoba FROM _osobaShadow WHERE oznOsoba = 'A0001'");
			// The value is trimmed before its length is checked, so trailing padding is not
			// counted.
			assertTrue(rs.next() && rs.getString(1).trim().length() == 13);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			DevApplication.setDevApp(devApp);
			System.setProperty("user.home", home);
			server.stop();
		}
	}
}
