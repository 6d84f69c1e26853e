/*
 * A Swing test that checks the credit limits of a study copied from semester 1 into semester 3 of
 * 2024. It seeds the rows through the signed-in connection, opens the frame from the IsvuStud menu
 * and drives it on the event thread. It queries semester 1, clicks the copy link, answers the
 * number dialog with 3, and then queries semester 3. A toolkit-wide window listener answers the
 * number dialog and records every other dialog for the checks made after invokeAndWait returns.
 * user.home and the listener are restored in finally, so later tests run with neither.
 */
package isvu.app.standalone.gui.frame.nasprog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.frame.zavrsetakstudijpds.ZavrsetakStudijaEDiplomaPDSTest;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;
import isvu.app.standalone.gui.util.UnesiCijeliBrojDialog;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IsvuStud, "Granica bod smjer": the credit limits of the first semester's programme, copied into the
 * third semester ("Kopiraj u drugi semestar"), are shown in the third semester's list.
 */
class GranicaBodSmjerMDFrameTest {

	/**
	 * JUnit gives each test a new directory, which serves both as user.home and as the sign-in's
	 * working directory.
	 */
	@TempDir
	Path dir;

	/** the head of the year and semester queried */
	static void query(GranicaBodSmjerMDFrame frame, String rbrElUstNastUpis) {
		// Must run on the event thread, since the test calls it inside invokeAndWait. "Dohvati
		// (F7)" puts the head form into query mode, the typed year and semester become its
		// criteria, and "Prihvati (F10)" runs the query, which refills the frame's lists.
		ClassicForm glava = frame.granicaBodSmjerGlavaForm;
		glava.executeAction("Dohvati (F7)");
		PredMLFrameTest.type(glava, "F.akGodina", "2024");
		PredMLFrameTest.type(glava, "F.rbrElUstNastUpis", rbrElUstNastUpis);
		glava.executeAction("Prihvati (F10)");
	}

	@Test
	void theLimitsCopiedIntoAnotherSemesterAreShownThere() throws Exception {
		// setProperty returns the previous value, which is kept so finally can put it back.
		String home = System.setProperty("user.home", dir.toString());
		// the semester is typed into its dialog and accepted; any other dialog is noted and closed
		List<String> messages = new ArrayList<>();
		AWTEventListener dialogs = e -> {
			// Only the opening of a JDialog is handled, so each dialog is seen once and its later
			// window events are ignored.
			if (e.getID() != WindowEvent.WINDOW_OPENED || !(((WindowEvent) e).getWindow() instanceof JDialog)) return;
			JDialog d = (JDialog) ((WindowEvent) e).getWindow();
			if (d instanceof UnesiCijeliBrojDialog) {
				ZavrsetakStudijaEDiplomaPDSTest.find(d, JTextField.class, null).setText("3");
				// ok is queued with invokeLater instead of being called inside the opening event,
				// so the dialog finishes opening before it is accepted.
				SwingUtilities.invokeLater(((UnesiCijeliBrojDialog) d)::ok);
			} else {
				// The trimmed text is compared at the end, where exactly one report is expected.
				messages.add(ZavrsetakStudijaEDiplomaPDSTest.text(d).trim());
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		// The mask covers window events of the whole application, so the listener must be removed
		// in finally to keep it out of other tests.
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer) VALUES (1, 10, 'Matematika')");
			// Both semesters, 1 and 3, of study 10 in 2024 must exist: the first is the source of
			// the copy and the second its target.
			s.executeUpdate("INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina, zakljucan) VALUES (0, 10, 1, 1, 2024, 'N')");
			s.executeUpdate("INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina, zakljucan) VALUES (0, 10, 3, 1, 2024, 'N')");
			// The 20 and 40 seeded here come back as "20.0 40.0" from the semester 3 list after
			// the copy.
			s.executeUpdate("INSERT INTO granicaBodSmjer VALUES (1, 20, 40)");
			// The test thread blocks until the frame work is done, and an assertion failing inside
			// makes invokeAndWait throw, which fails the test.
			SwingUtilities.invokeAndWait(() -> {
				// initMain is overridden with an empty body, so building the application runs only
				// what the test calls afterwards.
				IsvuStud stud = new IsvuStud(IsvuStud.APP_NAME) {
					@Override
					public void initMain() {
					}
				};
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Granica bod smjer").doClick();
				// The cast fails if the menu item opened a different child under that name.
				GranicaBodSmjerMDFrame frame = (GranicaBodSmjerMDFrame) stud.getChild("granicaBodSmjerMD");
				query(frame, "1");
				assertEquals(1, frame.granicaBodSmjerTempListaForm.getRowCount());
				// Clicking the link opens the UnesiCijeliBrojDialog, which the listener fills with
				// 3, and then the copy report, which the listener records.
				PredMLFrameTest.link(frame, "Kopiraj u drugi").doClick();
				query(frame, "3");
				assertEquals(1, frame.granicaBodSmjerTempListaForm.getRowCount());
				// Both limits are compared as one string, so a failure shows the min and the max
				// together.
				assertEquals("20.0 40.0", frame.granicaBodSmjerTempListaForm.getValue(frame.granicaBodSmjerTempListaForm.getFormField("F.upisECTSBodMin"), 0)
						.toString().trim() + " " + frame.granicaBodSmjerTempListaForm.getValue(frame.granicaBodSmjerTempListaForm.getFormField("F.upisECTSBodMax"), 0).toString().trim());
				stud.dispose();
			});
			// The check runs after invokeAndWait has returned, when the report has already been
			// recorded on the event thread; the list is the failure message.
			assertEquals(1, messages.size(), messages.toString());
			assertTrue(messages.get(0).startsWith("Kopiranje obavljeno!"), messages.get(0));
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			System.setProperty("user.home", home);
		}
	}
}
