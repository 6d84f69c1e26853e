/*
 * Drives the Kadrovska and PDS applications through their menus on the event thread and checks
 * which AAI links each one lists, against rows seeded through one signed-in connection. An
 * ImenikServer is started and the aai.proxy.url property is pointed at it, so the directory lookup
 * on the screen reaches that server. user.home is redirected to a temporary folder. Every dialog
 * that opens is recorded and disposed, and no dialog may appear. open() clicks a menu entry and
 * returns the screen; links() runs the head's query and reads the user-name column of the list.
 * The finally block reverts every global change.
 */
package isvu.app.standalone.gui.frame.aai;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuKadrovska;
import isvu.app.standalone.gui.IsvuPDS;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.aai.ImenikServer;

/**
 * Kadrovska "Uloga osobe" and PDS "Uloga studenta": the screen opens from each menu and lists the
 * AAI links of the institution's own people (staff, students); a linked person is found in the
 * directory stand-in under the AAI user who signed in.
 */
class AAIPovezanostMDFrameTest {

	/**
	 * JUnit gives each test a fresh folder, which becomes user.home and is passed to signIn, so
	 * nothing lands in the real home folder.
	 */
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
	void opensFromTheMenusAndFindsTheLinkedPersonInTheDirectory() throws Exception {
		// Started with 0 as its argument; the URL the server actually took is read back through
		// getUrl to build the proxy property.
		ImenikServer imenik = new ImenikServer(0);
		System.setProperty("aai.proxy.url", imenik.getUrl() + "/aosiproxy");
		// setProperty returns the previous value, which is kept so the finally block can put it
		// back.
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// Any dialog is recorded by title and disposed through invokeLater; a modal dialog runs
		// its own event loop, which still executes the queued dispose, so the test never hangs on
		// a popup.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(d.getTitle());
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		// initGUI sets the look and feel for the whole JVM, so the current one is saved and
		// restored afterwards for later tests.
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			// the look the applications' mains set before their window
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "u100@inter1.hr", ImenikServer.ADMIN_LOZINKA);
			Statement s = conn.createStatement();
			// Link types 1 and 2 match the second value of the two AAIPovezanost rows below. One
			// row carries the user name of an osobaUst person, the other that of a studVU student.
			s.executeUpdate("INSERT INTO AAIVrstaPovezanost VALUES (1, 'djelatnik', 'D')");
			s.executeUpdate("INSERT INTO AAIVrstaPovezanost VALUES (2, 'student', 'D')");
			s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova, AAIkorisnickaOznaka) VALUES ('A0001', 1, 'ihorvat@inter1.hr')");
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU, AAIkorisnickaOznaka) VALUES ('0036400001', 1, 'mperic@inter1.hr')");
			s.executeUpdate("INSERT INTO AAIPovezanost VALUES (1, 1, 'ihorvat@inter1.hr', 'D', NULL, 1)");
			s.executeUpdate("INSERT INTO AAIPovezanost VALUES (1, 2, 'mperic@inter1.hr', 'D', NULL, 1)");

			// invokeAndWait rethrows any failure inside the lambda, assertions included, wrapped
			// in an InvocationTargetException, so the test still fails.
			SwingUtilities.invokeAndWait(() -> {
				Kadrovska kadrovska = new Kadrovska();
				new TemUstanovaTreeDialog(kadrovska);
				AAIPovezanostMDFrame frame = open(kadrovska, "Uloga osobe");
				List<String> links = links(frame);
				// Kadrovska's screen shows only the staff link and not the student link seeded
				// next to it.
				assertEquals(List.of("ihorvat@inter1.hr"), links);

				// The virtualID form queries the directory. F7 opens query mode, the realm and
				// unique id are filled in, and F10 sends the request. The uid and name fields then
				// hold what the server returned.
				ClassicForm imenikForm = (ClassicForm) frame.getForm("virtualID");
				imenikForm.executeAction("Dohvati (F7)");
				// the seed institution names no directory domain (AAIImenik), so the realm is typed in
				imenikForm.setValue(imenikForm.getFormField("F.dc"), "inter1");
				imenikForm.setValue(imenikForm.getFormField("F.hrEduPersonUniqueID"), links.get(0));
				imenikForm.executeAction("Prihvati (F10)");
				assertEquals("ihorvat", imenikForm.getFormField("F.uid").getRawValue());
				assertEquals("Ivana", imenikForm.getFormField("F.ime").getRawValue());
				assertEquals("Horvat", imenikForm.getFormField("F.prezime").getRawValue());
				kadrovska.dispose();

				// PDS is built on the already seeded connection, so no second sign-in happens.
				IsvuPDS pds = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				assertEquals(List.of("mperic@inter1.hr"), links(open(pds, "Uloga studenta")));
				pds.dispose();
			});
			// Checked after invokeAndWait returns, when every dialog opened during the run has
			// been recorded; any title here means an unexpected message appeared.
			assertEquals(List.of(), messages);
		} finally {
			// Each global change is reverted even when an assertion failed, so later tests in the
			// same JVM see the original listeners, look, home and no proxy property.
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
			System.clearProperty("aai.proxy.url");
			imenik.stop();
		}
	}

	/** the menu entry's screen, opened as a click on it opens it */
	static AAIPovezanostMDFrame open(ApplicationFrame main, String menuEntry) {
		// doClick on a disabled menu item fires no action, so the menus are enabled first.
		main.setEnabledMenus(true);
		main.getMenuItem(menuEntry).doClick();
		// Both menu entries are expected to open the screen under the child name aaiPovezanost;
		// anything else under that name fails the cast.
		return (AAIPovezanostMDFrame) main.getChild("aaiPovezanost");
	}

	/** the user names listed under the head that the default query finds */
	static List<String> links(AAIPovezanostMDFrame frame) {
		ClassicForm glava = (ClassicForm) frame.getForm("aAIPovezanostGlava");
		// F7 followed at once by F10 runs the head query with no criteria filled in.
		glava.executeAction("Dohvati (F7)");
		glava.executeAction("Prihvati (F10)");
		JTable rows = ((GridForm) frame.getForm("aAIPovezanostLista")).getTablePanel();
		// The column is found by its header text instead of a fixed index. If the header is
		// missing, the loop runs past the last column and getColumnName throws.
		int column = 0;
		while (!rows.getColumnName(column).equals("Korisnička oznaka")) {
			column++;
		}
		List<String> names = new ArrayList<>();
		for (int i = 0; i < rows.getRowCount(); i++) {
			// Values are trimmed so that padding does not affect the comparison; String.valueOf
			// turns a null cell into the text "null" instead of throwing.
			names.add(String.valueOf(rows.getValueAt(i, column)).trim());
		}
		return names;
	}
}
