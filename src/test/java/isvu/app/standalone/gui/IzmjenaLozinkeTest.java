/*
 * Checks the password-change menu item in three application frames. The signed-in database is
 * pointed at a local user-management server holding one user by updating a _property row. Each
 * frame is built on the event thread, its menus are enabled and its Opcije item is clicked. A
 * global window listener passes each opened dialog to answer, which either records an option-pane
 * message or fills in and accepts or cancels the three-field password dialog. The seen list
 * records what happened, in order. Only the first frame changes the password; the others cancel.
 */
package isvu.app.standalone.gui;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.util.service.IsvuUserManagementClient;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.usermanagement.UserManagementServer;

/**
 * Opcije → "Izmjena lozinke": the dialog shows the signed-in login, and the password changed in it
 * goes to the user-management service that the database property names. Dialogs are answered as
 * they open.
 */
class IzmjenaLozinkeTest {

	/**
	 * A fresh directory for each test; it becomes user.home and is passed to signIn.
	 */
	@TempDir
	Path dir;

	/** what the test saw: the dialog's user, then the titles and texts of the messages */
	final List<String> seen = new CopyOnWriteArrayList<>();
	/** what the password dialog gets: old, new, new again; none: it is cancelled */
	String[] typed;

	@Test
	void zavodskaChangesThePasswordAtTheService() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		// A server holding one user with its current password; the test reads its URL through
		// getURL.
		UserManagementServer server = new UserManagementServer(0, Map.of("ana", "tajna"));
		AWTEventListener answer = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				// Deferred to a later event-thread turn, so the dialog has finished opening before
				// its fields are filled or it is closed.
				SwingUtilities.invokeLater(() -> answer((JDialog) ((WindowEvent) e).getWindow()));
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(answer, AWTEvent.WINDOW_EVENT_MASK);
		try {
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			// The update must change exactly one row, so the property must already exist in the
			// signed-in database; after it, password changes go to this server.
			PreparedStatement ps = conn.prepareStatement("UPDATE _property SET propertyValue = ? WHERE propertyName = ?");
			ps.setString(1, server.getURL());
			ps.setString(2, "userManagementService.URL");
			assertEquals(1, ps.executeUpdate());

			typed = new String[] {"tajna", "jabuka.42", "jabuka.42"};
			changePassword(() -> new IsvuZavodska(conn, DbManager.getDefaultToolkit()));
			assertEquals("ana", seen.get(0));
			// The login, then one message: both dialogs were answered by the time changePassword
			// returned.
			assertEquals(2, seen.size(), seen.toString());
			assertTrue(seen.get(1).contains("Va\u0161a lozinka je uspje\u0161no promijenjena"), seen.get(1));
			IsvuUserManagementClient client = new IsvuUserManagementClient();
			// The server accepts the new password and rejects the old one with CustomException,
			// which shows the change reached the service.
			assertDoesNotThrow(() -> client.validatePassword(server.getURL(), "ana", "jabuka.42"));
			assertThrows(CustomException.class, () -> client.validatePassword(server.getURL(), "ana", "tajna"));

			// the other two applications open the same dialog (their start, which signs in, is skipped)
			typed = null;
			// With typed null, answer presses Odbaci, so for these frames only the login shown in
			// the dialog is recorded.
			changePassword(() -> new IsvuAdminKoordinator("isvukoord") {
				protected void startInit() {
				}
			});
			assertEquals(List.of("ana"), seen);
			changePassword(() -> new IsvuKadrovska("isvukad") {
				protected void startInit() {
				}
			});
			assertEquals(List.of("ana"), seen);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(answer);
			server.stop();
			System.setProperty("user.home", home);
			// Left false after the test, whatever the frames set it to.
			ApplicationFrame.TESTING_ENVIRONMENT = false;
		}
	}

	/**
	 * Lets each frame be built inside changePassword, on the event thread, instead of on the test
	 * thread.
	 */
	interface Prozor {
		ApplicationFrame otvori();
	}

	/** Opens the application window, and in it Opcije → "Izmjena lozinke" as a user does. */
	void changePassword(Prozor prozor) throws Exception {
		// Cleared so that seen holds only what this call produced.
		seen.clear();
		SwingUtilities.invokeAndWait(() -> {
			ApplicationFrame app = prozor.otvori();
			// the start enables the menus once the user is signed in
			app.setEnabledMenus(true);
			// Every item with that text is clicked, and the frame is disposed in the same
			// event-thread task right after.
			for (Component c : app.getMenu("Opcije").getMenuComponents()) {
				if (c instanceof JMenuItem && "Izmjena lozinke".equals(((JMenuItem) c).getText())) {
					((JMenuItem) c).doClick();
				}
			}
			app.dispose();
		});
	}

	/**
	 * Option panes are messages: each is recorded as title and message, then closed. A dialog
	 * without exactly three password fields is left alone. The password dialog has its login
	 * recorded and is either filled and accepted or, when typed is null, cancelled.
	 */
	void answer(JDialog d) {
		JOptionPane pane = find(d, JOptionPane.class).stream().findFirst().orElse(null);
		if (pane != null) {
			seen.add(d.getTitle() + ": " + pane.getMessage());
			d.dispose();
			return;
		}
		List<JPasswordField> fields = find(d, JPasswordField.class);
		if (fields.size() != 3) {
			return;
		}
		// The first JTextField found is taken as the login. JPasswordField extends JTextField, so
		// this relies on the login field coming before the password fields in component order.
		seen.add(find(d, JTextField.class).get(0).getText());
		for (int i = 0; typed != null && i < 3; i++) {
			fields.get(i).setText(typed[i]);
		}
		click(d, typed != null ? "Prihvati (F10)" : "Odbaci (ESC)");
	}

	/**
	 * Searches depth-first; a matching container is added before the matches inside it.
	 */
	static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) found.add(type.cast(k));
			if (k instanceof Container) found.addAll(find((Container) k, type));
		}
		return found;
	}

	static void click(Container c, String text) {
		// get() throws NoSuchElementException when no button has that text, which fails the
		// answer.
		find(c, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get().doClick();
	}
}
