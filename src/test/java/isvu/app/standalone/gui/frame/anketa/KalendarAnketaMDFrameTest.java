/*
 * Checks PDS's survey calendar screen. The seed has a calendar for survey 1 limited to study
 * element 10 and two courses of the year, of which only 101 is in the programme of sub-element 11.
 * It also has two students enrolled in 101, one of them listed for the survey. The test loads the
 * calendar, adds a component through the course lookup, clicks the turnout button, and waits off
 * the event thread while a LongJobDialog is showing. It then reads the turnout list. Dialogs other
 * than LongJobDialog are recorded and must not appear; the look and feel and user.home are
 * restored.
 */
package isvu.app.standalone.gui.frame.anketa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuPDS;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * PDS, "Anketa" -> "Izvođenje ankete": the calendar of a survey that asks the students listed, in the
 * first semester of a year, limited to a study element whose sub-element's programme holds a course in
 * its third semester. The course lookup of the calendar's components finds that course, and not
 * another one of the year, and the component is taken from it; Statistika -> "Odaziv studenata anketi"
 * counts the two students enrolled in it, of whom the one the calendar lists may fill in the survey.
 */
class KalendarAnketaMDFrameTest {

	@TempDir
	Path dir;

	@Test
	void theCourseLookupFindsTheCourseAndTheTurnoutListCountsItsStudents() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// LongJobDialog is left alone as the expected progress window of the turnout job;
		// showing() polls for it to close.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog
					&& !(((WindowEvent) e).getWindow() instanceof LongJobDialog)) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(d.getTitle());
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO objektProcjena VALUES (1, 'Predmet')");
			s.executeUpdate("INSERT INTO element VALUES (1, 1, NULL, 1, 1, 'Studentska anketa', NULL, NULL)");
			s.executeUpdate("INSERT INTO anketa VALUES (1, 1, 2, 'D', 'D', 'N')");
			s.executeUpdate("INSERT INTO kalendarAnketa (sifAnketa, sifOrgJed, akGodina, oznElustNast, rbrElUstNast) VALUES (1, 1, 2026, 'S', 1)");
			// the study element 10 with its sub-element 11, whose programme holds course 101 in the third semester
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, oznElUstNast, akGodinaOd) VALUES (1, 10, 'RAC', 'S', 2020)");
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, sifNadSmjer, oznElUstNast, akGodinaOd) VALUES (1, 11, 'RAC-PI', 10, 'S', 2020)");
			// The calendar names parent element 10, while course 101 sits in the programme of
			// child 11 at semester 3. The lookup must therefore follow the sub-element link to
			// find it.
			s.executeUpdate("INSERT INTO smjerKalendarAnketa VALUES (1, 2026, 1, 10, 1, 'S')");
			s.executeUpdate("INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina) VALUES (5, 11, 3, 1, 2026)");
			s.executeUpdate("INSERT INTO nasProgPred (sifNasProgSmjer, sifPred, rbrIzvedba, rbrKompIzvPred) VALUES (5, 101, 1, 1)");
			// Courses 101 and 102 are set up identically, each with component 1 for the year. Only
			// the programme link tells them apart, so a lookup that listed 102 would fail the
			// count of 1.
			for (int sifPred : new int[] {101, 102}) {
				s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU) VALUES (" + sifPred + ", 'Programiranje " + sifPred + "', 'P" + sifPred + "', 1)");
				s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba, oznElUstNast) VALUES (" + sifPred + ", 1, 'S')");
				s.executeUpdate("INSERT INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred) VALUES (" + sifPred + ", 1, 1)");
				s.executeUpdate("INSERT INTO kompIzvPredAkGod (sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast) VALUES (" + sifPred + ", 1, 1, 2026, 1)");
			}
			// two students attend course 101 in their third semester; the calendar lists the first
			for (String jmbag : new String[] {"0001000001", "0001000002"}) {
				s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, akGodina, nastGodina) VALUES (0, '" + jmbag + "', 1, 2026, 2)");
				// upPred reads sifUpGod from the enrolment row just inserted, selected by JMBAG,
				// instead of relying on the 0 given above.
				s.executeUpdate("INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNastSlusa, sifSmjer, sifVU) "
						+ "SELECT sifUpGod, 101, 1, 1, 3, 11, 1 FROM upisGodine WHERE JMBAG = '" + jmbag + "'");
			}
			// Only the first student is listed for the survey. This gives brStudMozePristupiti 1
			// against brStudUpisano 2.
			s.executeUpdate("INSERT INTO studZaAnketa VALUES ('0001000001', 1, 2026, 1, 1, 'S')");

			IsvuPDS[] pds = new IsvuPDS[1];
			// One-element arrays carry the application and the frame across the two invokeAndWait
			// blocks.
			KalendarAnketaMDFrame[] frame = new KalendarAnketaMDFrame[1];
			ConnectionManager signedIn = ConnectionManager.getConnectionManager(conn);
			SwingUtilities.invokeAndWait(() -> {
				pds[0] = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				ConnectionManager.addConnectionManager(conn, signedIn);
				pds[0].setEnabledMenus(true);
				pds[0].getMenuItem("Izvođenje ankete").doClick();
				frame[0] = (KalendarAnketaMDFrame) pds[0].getChild("kalendarAnketa");
				frame[0].kalendarAnketaForm.executeAction("Dohvati (F7)");
				frame[0].kalendarAnketaForm.setValue(frame[0].kalendarAnketaForm.getFormField("F.sifAnketa"), 1);
				frame[0].kalendarAnketaForm.executeAction("Prihvati (F10)");
				// Exactly one study-element row must be shown, the one seeded for element 10.
				assertEquals(1, frame[0].smjerKalendarAnketaListaForm.getRowCount());

				// a new component, its course from the lookup: only the course of the study element's programme
				GridForm komponente = frame[0].predKalendarAnketaListaForm;
				komponente.setLastFocusedComponent();
				komponente.executeAction("Unesi (F8)");
				// Focus moves to the course field so that the lookup opened next fills it.
				komponente.moveFocus(komponente.getFormField("F.sifPred"));
				// The lookup is opened by its title, as a mouse click would open it, and then
				// becomes a child frame found by its name.
				frame[0].openLookupByMouse(KalendarAnketaMDFrame.KIPAKGOD_LISTA_TITLE);
				ClassicForm predmeti = (ClassicForm) ((ClassicFormFrame) pds[0].getChild(KalendarAnketaMDFrame.KIPAKGOD_LISTA_NAME)).getDefaultForm();
				// F10 runs the lookup's query with no criteria, so a single row shows that the
				// filtering comes from the calendar.
				predmeti.executeAction("Prihvati (F10)");
				assertEquals(1, predmeti.getTotalTupleCount());
				assertEquals("101", predmeti.getFormField("F.sifPred").getWrapperField().getFormatted().trim());
				// transfer copies the chosen course into the new component row before F10 saves
				// it.
				predmeti.transfer();
				komponente.executeAction("Prihvati (F10)");
				assertEquals(1, komponente.getRowCount());

				// The turnout job runs in the background, so the event thread is released before
				// waiting on it.
				button(frame[0], "Odaziv studenata anketi").doClick();
			});
			// the turnout is counted in the background; the list is queried again once it is done
			for (int i = 0; i < 200 && showing(LongJobDialog.class); i++) Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> {
				ClassicForm odaziv = (ClassicForm) ((ClassicFormFrame) pds[0].getChild(KalendarAnketaMDFrame.STATIZLAZ_LISTA_NAME)).getDefaultForm();
				// F7 then F10 with no criteria reloads the whole turnout list.
				odaziv.executeAction("Dohvati (F7)");
				odaziv.executeAction("Prihvati (F10)");
				assertEquals(1, odaziv.getTotalTupleCount());
				assertEquals("101", odaziv.getFormField("F.sifPred").getWrapperField().getFormatted().trim());
				// Both students enrolled in 101 are counted, but only the one listed for the
				// survey may take it.
				assertEquals("2", odaziv.getFormField("F.brStudUpisano").getWrapperField().getFormatted().trim());
				assertEquals("1", odaziv.getFormField("F.brStudMozePristupiti").getWrapperField().getFormatted().trim());
				// no error from the counting since the component was saved
				assertEquals("Zapis je upisan u tablicu.", frame[0].getLastMessageText());
				pds[0].dispose();
			});
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * True while any window of the given class is on screen; Window.getWindows can also return
	 * windows that are no longer showing, so isShowing decides.
	 */
	private static boolean showing(Class<? extends Window> kind) {
		for (Window w : Window.getWindows()) if (kind.isInstance(w) && w.isShowing()) return true;
		return false;
	}

	/**
	 * Returns the first button, depth-first, whose action command matches; if none matches it
	 * throws an AssertionError naming the command.
	 */
	private static AbstractButton button(Container c, String action) {
		for (AbstractButton b : all(c, AbstractButton.class)) if (action.equals(b.getActionCommand())) return b;
		throw new AssertionError("no button " + action);
	}

	/**
	 * Collects every descendant of the given type depth-first, each parent before its children.
	 */
	private static <T> List<T> all(Container c, Class<T> kind) {
		List<T> list = new ArrayList<>();
		for (Component x : c.getComponents()) {
			if (kind.isInstance(x)) list.add(kind.cast(x));
			if (x instanceof Container) list.addAll(all((Container) x, kind));
		}
		return list;
	}
}
