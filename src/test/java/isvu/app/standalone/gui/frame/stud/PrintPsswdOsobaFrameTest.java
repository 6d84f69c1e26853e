/*
 * Drives the password-envelope screen end to end and then checks the envelope printer itself. The
 * first test seeds one person with a title and points the application at a local user-management
 * server. It runs the screen on the event thread, clicking through the modal dialogs as they open,
 * and has the envelope written to a file. It then reads the user name and password back from that
 * file and signs in with them at the server. The second test builds an OmotnicaLozinke directly to
 * check where the user name lands in a different row layout.
 */
package isvu.app.standalone.gui.frame.stud;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.report.katalog.OmotnicaLozinke;
import isvu.app.standalone.gui.util.OmotnicaLozinkeDialog;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;
import isvu.util.service.IsvuUserManagementClient;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.usermanagement.UserManagementServer;

/**
 * IsvuStud "Printanje omotnica s lozinkama za djelatnike": the envelope of a person without a
 * password, printed through the screen's "Omotnice" to a file, shows the person with her title and a
 * new password, and the account the envelope opens at the user-management service signs in with it.
 */
class PrintPsswdOsobaFrameTest {

	@TempDir
	Path dir;

	/** IsvuStud as its main builds it; the start steps after the window are taken by the test */
	static class Stud extends IsvuStud {
		Stud() {
			super("isvustud");
		}

		/**
		 * Left empty so that constructing the window starts nothing more; the test itself creates
		 * the TemUstanovaTreeDialog and enables the menus.
		 */
		@Override
		public void initMain() {
		}
	}

	@Test
	void theEnvelopeShowsTheNewPasswordOfTheAccount() throws Exception {
		// setProperty returns the previous value, which finally puts back so later tests see their
		// own home again.
		String home = System.setProperty("user.home", dir.toString());
		// Port 0 is passed, so the address is only known through getURL, which is written into the
		// database below and used again for the sign-in check.
		UserManagementServer server = new UserManagementServer(0, Map.of());
		List<String> messages = new CopyOnWriteArrayList<>();
		// Without this listener a modal dialog opened inside invokeAndWait would block the test
		// forever. Handling is deferred with invokeLater so it runs from the dialog's own modal
		// loop once the dialog is showing.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				SwingUtilities.invokeLater(() -> {
					if (d instanceof OmotnicaLozinkeDialog) {
						button(d, "Prihvati (F10)").doClick();
					} else {
						// The list is a CopyOnWriteArrayList because it is filled on the event
						// thread and read on the test thread.
						for (JOptionPane p : all(d, JOptionPane.class)) messages.add(String.valueOf(p.getMessage()));
						d.dispose();
					}
				});
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		// Saved so that finally can restore whatever look and feel initGUI installs before the
		// next test runs.
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			PreparedStatement ps = conn.prepareStatement("UPDATE _property SET propertyValue = ? WHERE propertyName = ?");
			ps.setString(1, server.getURL());
			ps.setString(2, "userManagementService.URL");
			ps.executeUpdate();
			Statement s = conn.createStatement();
			// The title row gives kratAkStup 'dr. sc.', which the envelope puts before the name:
			// 'dr. sc.' + 'Ivana' + 'Horvat' gives the Korisnik line checked at 130.
			s.executeUpdate("INSERT INTO akStup (sifAkStup, kratAkStup, nazAkStup) VALUES (1, 'dr. sc.', 'doktor znanosti')");
			s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, jmbg, sifAkStup, sifIzmjenaUstanova) VALUES ('A0001', 'Ivana', 'Horvat', '0101990330001', 1, 1)");
			// The osobaUst row ties A0001 to institution 1, so the screen's query finds her.
			s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova) VALUES ('A0001', 1)");
			// the envelope's printer is a file: the person from row 1 on, the password in row 5
			Path omotnica = dir.resolve("omotnica.txt");
			OmotnicaLozinkeDialog.setPropertyNames(2);
			UserPropertyManager.setUserProperty(OmotnicaLozinkeDialog.PRINTER_OUTPUT, omotnica.toString());
			UserPropertyManager.setUserProperty(OmotnicaLozinkeDialog.REDAK_OSOB_POD, "1");
			UserPropertyManager.setUserProperty(OmotnicaLozinkeDialog.STUPAC_OSOB_POD, "1");
			UserPropertyManager.setUserProperty(OmotnicaLozinkeDialog.REDAK_PASSWORD, "5");
			UserPropertyManager.setUserProperty(OmotnicaLozinkeDialog.STUPAC_PASSWORD, "1");

			// Every Swing call runs on the event thread; the dialogs it opens are served from
			// their modal loops, so invokeAndWait returns only after printing and dispose.
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Printanje omotnica s lozinkama za djelatnike").doClick();
				PrintPsswdOsobaFrame frame = (PrintPsswdOsobaFrame) stud.getChild("printPsswdOsoba");
				ClassicForm form = (ClassicForm) frame.getForm("printPsswdOsoba");
				// Fetching with empty criteria and accepting must bring up A0001 as the current
				// row, so the envelope is printed for her.
				form.executeAction("Dohvati (F7)");
				form.executeAction("Prihvati (F10)");
				assertEquals("A0001", form.getFormField("F.oznOsoba").getRawValue());
				// The button is looked up by action command anywhere in the window tree. Clicking
				// it opens the envelope dialog and then the message dialog, both handled by the
				// listener.
				button(stud, "Omotnice").doClick();
				stud.dispose();
			});

			// ISO-8859-1 turns every byte into one char and never fails, so the file can be read
			// whatever single-byte encoding the report used. The patterns below match only ASCII
			// text.
			String text = Files.readString(omotnica, StandardCharsets.ISO_8859_1);
			Matcher login = Pattern.compile("ko ime : (\\S+)").matcher(text);
			Matcher lozinka = Pattern.compile("Lozinka +: (\\S+)").matcher(text);
			// Both finds must succeed before group() is called; the file text is the failure
			// message.
			assertTrue(login.find() && lozinka.find(), text);
			assertEquals("ihorvat", login.group(1));
			// the person as the envelope addresses her: name and surname with the academic degree
			assertTrue(text.contains("Korisnik       : dr. sc. Ivana Horvat"), text);
			// Succeeds only if the server holds ihorvat with exactly the password printed on the
			// envelope.
			assertDoesNotThrow(() -> new IsvuUserManagementClient().validatePassword(server.getURL(), "ihorvat", lozinka.group(1)));
			assertEquals(List.of("Omotnica je ispisana na pisa\u010du"), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
			server.stop();
		}
	}

	@Test
	void theEnvelopeShowsTheUserNameAlsoWhenThePersonIsItsLastBlock() throws Exception {
		// the password in row 1, the person from row 3 on: the user name goes to row 5, the
		// envelope's last line
		Path omotnica = dir.resolve("omotnica2.txt");
		// No GUI or database is used here: finishReport writes the file directly from the arrays,
		// one element per person.
		new OmotnicaLozinke("Ogledna ustanova", "Ogledne ustanove", omotnica.toString(), "", OmotnicaLozinke.ISO8859_2,
				OmotnicaLozinke.FORMFEED_MODE, 72, 0, 0, 3, 1, 1, 1, 0, 0, "", new String[] {"ihorvat"},
				new String[] {"Ivana"}, new String[] {"Horvat"}, new String[] {"dr. sc. Ivana Horvat"},
				new String[] {"Tajna123"}, 2).finishReport();

		String text = Files.readString(omotnica, StandardCharsets.ISO_8859_1);
		assertTrue(text.contains("Korisnik       : dr. sc. Ivana Horvat"), text);
		assertTrue(text.contains("ko ime : ihorvat"), text);
	}

	/**
	 * Returns the first match in depth-first component order, or fails the test naming the missing
	 * action.
	 */
	private static AbstractButton button(Container c, String action) {
		for (AbstractButton b : all(c, AbstractButton.class)) if (action.equals(b.getActionCommand())) return b;
		throw new AssertionError("no button " + action);
	}

	/**
	 * Collects every descendant of the given type, recursing into each component that is itself a
	 * Container, and returns them in component order.
	 */
	private static <T> List<T> all(Container c, Class<T> kind) {
		List<T> list = new CopyOnWriteArrayList<>();
		for (Component x : c.getComponents()) {
			if (kind.isInstance(x)) list.add(kind.cast(x));
			if (x instanceof Container) list.addAll(all((Container) x, kind));
		}
		return list;
	}
}
