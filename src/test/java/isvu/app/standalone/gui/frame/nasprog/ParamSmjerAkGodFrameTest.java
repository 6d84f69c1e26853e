/*
 * A Swing test in IsvuStud that copies the enrolment credits of study 10 in 2024 to study 11 in
 * 2025. The test opens the parameters of the source study and then the copy link, which opens a
 * second frame listing the target studies. It marks the only target there and clicks "Obavi
 * kopiranje". Every dialog is recorded and closed by a window listener, and the copied rule is
 * read back from the database once the event-thread work is done.
 */
package isvu.app.standalone.gui.frame.nasprog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.frame.zavrsetakstudijpds.ZavrsetakStudijaEDiplomaPDSTest;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Studentska referada, "Parametri studija u akademskoj godini - ECTS bodovi za upis": the credits for
 * enrolling each semester of a study in a year, copied ("Kopiraj ECTS bodove potrebne za upis - na
 * drugi studij") to the study of another year marked in the list, are that study's.
 */
class ParamSmjerAkGodFrameTest {

	@TempDir
	Path dir;

	@Test
	void theEnrolmentCreditsAreCopiedToAnotherStudy() throws Exception {
		// The previous home is kept and restored in finally.
		String home = System.setProperty("user.home", dir.toString());
		// every dialog is noted and closed
		List<String> messages = new ArrayList<>();
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(ZavrsetakStudijaEDiplomaPDSTest.text(d).trim());
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			// Both studies share modelStudij '2', and the source study 10 and the target study 11
			// differ only by code and name.
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, modelStudij) VALUES (1, 10, 'Matematika', '2')");
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, modelStudij) VALUES (1, 11, 'Fizika', '2')");
			s.executeUpdate("INSERT INTO paramSmjerAkGod (akGodina, sifVU, sifSmjer) VALUES (2024, 1, 10)");
			// The 2024 parameters of study 10 are the source, and the 2025 parameters of study 11
			// are the only other parameter row, so they are the only possible target.
			s.executeUpdate("INSERT INTO paramSmjerAkGod (akGodina, sifVU, sifSmjer) VALUES (2025, 1, 11)");
			s.executeUpdate("INSERT INTO zakljucavanjeREUN (akGodina, oznElUstNast, rbrElUstNast, sifOrgjed, sifVrZakljucavanje, oznZakljucan) "
					+ "VALUES (2025, 'S', 1, 1, 5, 'N')");
			// The semester 2 and the 25 credits here are the values expected under study 11 in
			// 2025 at the end.
			s.executeUpdate("INSERT INTO praviloUpisSemestar VALUES (2024, 10, 1, 2, 25)");
			SwingUtilities.invokeAndWait(() -> {
				IsvuStud stud = new IsvuStud(IsvuStud.APP_NAME) {
					@Override
					public void initMain() {
					}
				};
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Parametri studija u akademskoj godini - ECTS bodovi za upis").doClick();
				// The frame is found by the child name it is registered under, not by the menu
				// text.
				ParamSmjerAkGodFrame frame = (ParamSmjerAkGodFrame) stud.getChild("paramSmjerAkGodNP");
				ClassicForm parametri = frame.paramSmjerAkGodForm;
				parametri.executeAction("Dohvati (F7)");
				// The study and year typed as criteria select exactly the source row seeded above.
				PredMLFrameTest.type(parametri, "F.sifSmjer", "10");
				PredMLFrameTest.type(parametri, "F.akGodina", "2024");
				parametri.executeAction("Prihvati (F10)");
				// One row, the single seeded rule of the source study.
				assertEquals(1, frame.PUSListaForm.getRowCount());
				PredMLFrameTest.link(frame, "na drugi studij").doClick();
				// The link opens a child frame under AKGODINASTUDIJ_LISTA_NAME, whose default form
				// lists the studies the credits can go to.
				ClassicFormFrame studiji = (ClassicFormFrame) stud.getChild(ParamSmjerAkGodFrame.AKGODINASTUDIJ_LISTA_NAME);
				GridForm lista = (GridForm) studiji.getDefaultForm();
				assertEquals(1, lista.getRowCount());
				// Selecting row 0 marks the one listed study as the target of the copy.
				lista.getTablePanel().setRowSelectionInterval(0, 0);
				PredMLFrameTest.link(studiji, "Obavi kopiranje").doClick();
				stud.dispose();
			});
			// Exactly one dialog, the copy report, is expected; the recorded texts are the failure
			// message.
			assertEquals(1, messages.size(), messages.toString());
			assertTrue(messages.get(0).startsWith("Kopiranje obavljeno!"), messages.get(0));
			// The same statement reads the target rows after the GUI has been disposed.
			ResultSet rs = s.executeQuery("SELECT rbrElUstNastUpis, minECTSBodUpis FROM praviloUpisSemestar WHERE akGodina = 2025 AND sifSmjer = 11");
			assertTrue(rs.next());
			// Both columns are compared as one string, "2 25", so a failure shows both.
			assertEquals("2 25", rs.getInt(1) + " " + rs.getInt(2));
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			System.setProperty("user.home", home);
		}
	}
}
