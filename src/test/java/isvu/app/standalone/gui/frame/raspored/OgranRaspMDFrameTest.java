/*
 * Seeds a timetable rule for 2025, opens it in IsvuStud's rule screen, marks a two-interval term
 * on its weekly grid by setting the selection directly instead of dragging, and reads the stored
 * term back with SQL. A window listener collects the message of every option pane that opens and
 * closes its dialog, so any message fails the test and is shown when no term was stored. The grid
 * helper finds the TjedniRaspored inside the form's component tree.
 */
package isvu.app.standalone.gui.frame.raspored;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.raspored.RasporedConstants;
import isvu.app.standalone.gui.raspored.SelectionInterval;
import isvu.app.standalone.gui.raspored.TjedniRaspored;
import isvu.app.standalone.gui.raspored.TjedniRasporedForm;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IsvuStud, "Ogran rasp": a term marked on the rule's weekly grid (Izmijeni (F9), a drag, Prihvati (F10)) is
 * kept as the rule's term and shown again.
 */
class OgranRaspMDFrameTest {

	@TempDir
	Path dir;

	@Test
	void aTermMarkedOnTheWeeklyGridIsKeptWithTheRule() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		List<String> messages = new ArrayList<>();
		// Only option-pane content is recorded, as text; the dialog is disposed later so the
		// opening event completes first.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				for (Component c : d.getContentPane().getComponents()) {
					if (c instanceof JOptionPane) messages.add(String.valueOf(((JOptionPane) c).getMessage()));
				}
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			// Rule 7 of institution 1 for 2025, the year typed into the query below.
			conn.createStatement().executeUpdate("INSERT INTO praviloRasp (sifPravilo, sifVU, akGodina, oznElUstNast, rbrElUstNast, opisPravila) "
					+ "VALUES (7, 1, 2025, 'S', 1, 'Bez nastave utorkom ujutro')");
			SwingUtilities.invokeAndWait(() -> {
				IsvuStud stud = new IsvuStud(IsvuStud.APP_NAME) {
					@Override
					public void initMain() {
					}
				};
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Ogran rasp").doClick();
				OgranRaspMDFrame frame = (OgranRaspMDFrame) stud.getChild("ogranRaspMD");
				ClassicForm pravilo = (ClassicForm) frame.getDefaultForm();
				// Query mode with only the year given; rule 7 is the row it should fetch.
				pravilo.executeAction("Dohvati (F7)");
				pravilo.moveFocusByMouse(pravilo.getFormField("F.akGodina"));
				pravilo.getFormField("F.akGodina").setRawValue("2025");
				pravilo.executeAction("Prihvati (F10)");
				TjedniRasporedForm termini = frame.tjedniRasporedForm;
				termini.executeAction("Izmijeni (F9)");
				// the drag over Tuesday's first two intervals
				grid(termini).setSelectedIntervals(new SelectionInterval[] {new SelectionInterval((short) 2, (short) 0, (short) 2)});
				termini.executeAction("Prihvati (F10)");
				// The one interval is still shown after the save.
				assertEquals(1, grid(termini).getSelectedIntervals().size());
				stud.dispose();
			});
			ResultSet rs = conn.createStatement().executeQuery("SELECT rbrOgranTermin, rbrDan, vrijemeOd, trajanje FROM ogranTermin WHERE sifPravilo = 7");
			// When no term row exists, the collected messages become the failure text.
			assertTrue(rs.next(), String.valueOf(messages));
			// Term 1 on day 2, starting at the grid's initial interval offset and lasting 2
			// intervals, as the selection set above gives.
			assertEquals("1 2 " + RasporedConstants.getInitialIntervalOffset() + " 2", rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getInt(3) + " " + rs.getInt(4));
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/** the weekly grid of the form */
	private static TjedniRaspored grid(Container c) {
		for (Component x : c.getComponents()) {
			// Depth first: the first TjedniRaspored found, or null when there is none.
			TjedniRaspored t = x instanceof TjedniRaspored ? (TjedniRaspored) x : x instanceof Container ? grid((Container) x) : null;
			if (t != null) return t;
		}
		return null;
	}
}
