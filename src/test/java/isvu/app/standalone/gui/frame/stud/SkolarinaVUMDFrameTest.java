/*
 * Checks the IsvuPDS fee screen, where a head record and its fee list are edited together. It
 * seeds a doctoral study and the catalogues the head refers to, and sets the current institution
 * directly in Globals. On the event thread it enters a head for study 3 and types a fee into the
 * list's open editor. It then fetches the head again. Row and tuple counts are copied out of the
 * event thread and asserted afterwards, together with the saved skolarinaVU row and the rule that
 * no dialog may open.
 */
package isvu.app.standalone.gui.frame.stud;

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
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IsvuPDS, Ustanova -> "Školarina na visokom učilištu", Unesi (F8): a new head (the study of the
 * institution in the next academic year) opens the list of its fees for editing, a row for each
 * year of the study and number of semesters paid; the fee typed into the first row is saved, and
 * the head is then found by Dohvati (F7) with its fees.
 */
class SkolarinaVUMDFrameTest {

	@TempDir
	Path dir;

	@Test
	void aFeeTypedIntoANewHeadsListIsSavedAndTheHeadIsFound() throws Exception {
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
			// The current institution is set directly instead of through TemUstanovaTreeDialog.
			// Its code 1 matches the sifVU used in the rows below.
			Globals.temUstanova.sifOrgJed.setValue(1);
			Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO razStudij (sifRazStudij, oznPds, nazRazStudij) VALUES (5, 'D', 'poslijediplomski')");
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, sifRazStudij, oznElUstNast, trajeElUstNast) "
					+ "VALUES (1, 3, 'Doktorski studij', 5, 'S', 4)");
			s.executeUpdate("INSERT INTO temeljFinStudij (sifTemeljFin, opisTemeljFin) VALUES (2, 'vlastiti tro\u0161ak')");
			s.executeUpdate("INSERT INTO centarVU (sifVU, oznCentarVU, nazCentarVU) VALUES (1, 'ZG', 'Zagreb')");
			s.executeUpdate("INSERT INTO indUpis (sifIndUpis, opisIndUpis) VALUES (1, 'prvi upis')");
			s.executeUpdate("INSERT INTO nazElUstNast (oznElUstNast, oznJezik, nazElUstNast) VALUES ('S', 'hr', 'semestar')");
			// An array because the lambda can only change the contents of an effectively final
			// local. Its values are checked after invokeAndWait returns.
			int[] shown = new int[3];
			SwingUtilities.invokeAndWait(() -> {
				// This window is built directly on the signed-in connection and the default
				// DbManager toolkit.
				IsvuPDS pds = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				pds.setEnabledMenus(true);
				pds.getMenuItem("\u0160kolarina na visokom u\u010dili\u0161tu").doClick();
				SkolarinaVUMDFrame frame = (SkolarinaVUMDFrame) pds.getChild("skolarinaVU");
				ClassicForm glava = (ClassicForm) frame.getDefaultForm();
				glava.executeAction("Unesi (F8)");
				// The focus move comes first, so the form's checks on leaving the previous field
				// run before the study code is set.
				glava.moveFocusByMouse(glava.getFormField("F.sifSmjer"));
				glava.getFormField("F.sifSmjer").setRawValue("3");
				glava.executeAction("Prihvati (F10)");
				GridForm lista = (GridForm) frame.getForm("skolarinaVUTempLista");
				shown[0] = lista.getRowCount();
				// the list waits in its fee column of the first row, typed into as a user types
				((JTextComponent) lista.getTablePanel().getEditorComponent()).setText("1200");
				lista.executeAction("Prihvati (F10)");
				// Fetching with the head's criteria must find exactly one head, and reloading the
				// list must bring back its four rows.
				glava.executeAction("Dohvati (F7)");
				glava.executeAction("Prihvati (F10)");
				shown[1] = glava.getTotalTupleCount();
				shown[2] = lista.getRowCount();
				assertEquals("Doktorski studij", String.valueOf(glava.getFormField("F.smjerNazSmjer").getRawValue()).trim());
				pds.dispose();
			});
			assertEquals(4, shown[0]);
			assertEquals(1, shown[1]);
			assertEquals(4, shown[2]);
			// Only the first row returned is read. It is expected to be the row typed into: year
			// 1, one semester paid, fee 1200.00.
			ResultSet rs = conn.createStatement().executeQuery("SELECT nastGodina, brElUstNast, iznosSkolarina FROM skolarinaVU");
			rs.next();
			// The three values are joined into one string so a single assertion shows them all.
			// "1200.00" needs the decimal to come back with two places.
			assertEquals("1 1 1200.00", rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getBigDecimal(3));
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
