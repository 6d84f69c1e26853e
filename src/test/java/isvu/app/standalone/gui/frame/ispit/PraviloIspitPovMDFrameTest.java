/*
 * Drives the exam-committee rules screen of IsvuPDS end to end against the signed-in test
 * database. It seeds a study and one rule, opens the frame from its menu item, and fetches the
 * rule. It then enters one element into the rule's grid and checks both the row counts the forms
 * show and the row stored. A window listener records the title of every dialog and closes it, so
 * an unexpected message neither blocks the run nor goes unnoticed. The user.home property, the
 * look and feel and that listener are global, so finally puts each of them back.
 */
package isvu.app.standalone.gui.frame.ispit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuPDS;
import isvu.app.standalone.gui.util.Globals;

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
 * IsvuPDS, Nastavni plan -> "Pravila za ispit pred ispitnim povjerenstvom": an element entered into the
 * list of a study's rule (the third attempt, the course enrolled again) is saved under a key of the
 * server's serial and listed with the rule.
 */
class PraviloIspitPovMDFrameTest {

	@TempDir
	Path dir;

	@Test
	void anElementOfARuleIsSavedWithItsSerialKey() throws Exception {
		// setProperty returns the previous value, which is kept so finally can restore it;
		// meanwhile lookups under the user's home resolve to the per-test directory.
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// Only WINDOW_OPENED events of a JDialog count. The dialog is disposed later, once its
		// opening has been handled, so a modal dialog cannot hold up the invokeAndWait block
		// below.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(d.getTitle());
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		// Kept so that finally can reinstall the global look and feel after the GUI set-up.
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			// The institution is set directly in Globals, with code 1 to match the sifVU of the
			// seeded rows.
			Globals.temUstanova.sifOrgJed.setValue(1);
			Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, nacinIzvedbe, oznElUstNast, trajeElUstNast) "
					+ "VALUES (1, 3, 'Doktorski studij', 'R', 'S', 6)");
			// Inserting 0 into an Informix SERIAL column lets the server assign the next number,
			// so on a fresh database the rule gets 1, which the final check expects as
			// sifPraviloIspitPov.
			s.executeUpdate("INSERT INTO praviloIspitPov (sifPraviloIspitPov, akGodinaOd, sifVU, sifSmjer, zaSve) "
					+ "VALUES (0, 2020, 1, 3, 'D')");
			// The lambda cannot assign locals, so the counts read on the event thread are carried
			// out in this array.
			int[] shown = new int[2];
			SwingUtilities.invokeAndWait(() -> {
				IsvuPDS pds = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				pds.setEnabledMenus(true);
				pds.getMenuItem("Pravila za ispit pred ispitnim povjerenstvom").doClick();
				PraviloIspitPovMDFrame frame = (PraviloIspitPovMDFrame) pds.getChild("praviloIspitPov");
				ClassicForm pravilo = (ClassicForm) frame.getDefaultForm();
				// Query mode followed by accept with no criteria fetches every rule, and only the
				// one seeded exists.
				pravilo.executeAction("Dohvati (F7)");
				pravilo.executeAction("Prihvati (F10)");
				shown[0] = pravilo.getTotalTupleCount();
				GridForm elementi = (GridForm) frame.getForm("elemPraviloIspitPovLista");
				// A new row is opened and only the attempt number 3 is filled. Accepting it saves
				// the row, and the refetch reloads the grid so its count comes from the database.
				elementi.executeAction("Unesi (F8)");
				elementi.setValue(elementi.getFormField("F.rbrIzlazNaIspit"), "3");
				elementi.executeAction("Prihvati (F10)");
				elementi.refetch();
				shown[1] = elementi.getTotalTupleCount();
				pds.dispose();
			});
			assertEquals(1, shown[0]);
			assertEquals(1, shown[1]);
			ResultSet rs = conn.createStatement().executeQuery(
					"SELECT sifElemPraviloIspitPov, sifPraviloIspitPov, rbrIzlazNaIspit, oznAkcija FROM elemPraviloIspitPov");
			rs.next();
			// Expected: element serial 1, tied to rule 1, attempt 3, and oznAkcija 1, which the
			// form supplied because the test never enters it. trim removes the padding of a char
			// column.
			assertEquals("1 1 3 1", rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getInt(3) + " " + rs.getString(4).trim());
			// No dialog may have opened during the whole run.
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
