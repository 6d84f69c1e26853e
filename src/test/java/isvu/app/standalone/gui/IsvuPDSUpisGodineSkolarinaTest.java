/*
 * Drives the year-enrolment screen from start to finish on the Swing event thread, against a
 * signed-in database whose catalogue rows are inserted first. A student is created, then an
 * enrolment sheet with both semesters and one study element is accepted. A passed course is then
 * inserted in plain SQL and the sheet is fetched again. A global window listener confirms every
 * BasicDialog with ok and records and closes any other dialog, so the final empty-list check means
 * no unexpected message appeared. user.home, the look and feel and the listener are restored in
 * finally.
 */
package isvu.app.standalone.gui;

import static isvu.app.standalone.gui.IsvuPDSReferadaTest.dohvati;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.noviStudent;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.open;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.text;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.type;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.value;
import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.SQLException;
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
 * IsvuPDS's year enrolment (Upis godine na visokom učilištu) at an institution that charges tuition through
 * the system, in a class (and so a JVM) of its own: the screens keep the institution's tuition setting
 * (paramVU.skolarinaKrozISVU) in a static field once they have read it.
 */
class IsvuPDSUpisGodineSkolarinaTest {

	/**
	 * A fresh directory for each test; it becomes user.home and is passed to signIn.
	 */
	@TempDir
	Path dir;

	/**
	 * Upis godine na visokom učilištu with tuition charged through the system: saving the element opens the choice of
	 * instalments, whose OK charges the tuition the institution defines for the element and the two semesters
	 * enrolled (evidSkolarina); a course passed in the enrolment's year shows as the credits earned, in all and
	 * in the year, beside the balance of the charge
	 */
	@Test
	void upisGodineOsvojeniECTSISkolarina() throws Exception {
		// setProperty returns the previous value, which is kept and restored in finally.
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// The listener is called for every window event, but only WINDOW_OPENED of a JDialog is
		// acted on. ok and dispose are posted with invokeLater, so they run after the opening
		// event has been handled. The instalment choice is answered this way.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				if (d instanceof BasicDialog) {
					SwingUtilities.invokeLater(((BasicDialog) d)::ok);
				} else {
					// Any other dialog is a message the flow does not expect: it is kept for the
					// final assertEquals(List.of(), messages) and closed so the flow can go on.
					messages.add(d.getTitle() + ": " + text(d));
					SwingUtilities.invokeLater(d::dispose);
				}
			}
		};
		// The listener is global to the toolkit, so it is removed in finally; otherwise it would
		// keep answering dialogs for later code in the same JVM.
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		// Saved so that whatever initGUI installs is replaced by the previous look and feel in
		// finally.
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			// Catalogue keys used below: year 2025 at institution 1, study 10, enrolment kind 1,
			// funding basis 2, centre 'C' and index kind 'P'. The sheet types exactly these
			// values.
			s.executeUpdate("INSERT INTO akGodinaList (akGodina, sifVU) VALUES (2025, 1)");
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, nazSmjer, nacinIzvedbe, oznElUstNast, trajeElUstNast) "
					+ "VALUES (1, 10, 'DSK', 'Doktorski studij kemije', 'R', 'S', 6)");
			s.executeUpdate("INSERT INTO indUpis VALUES (1, 'Prvi upis')");
			s.executeUpdate("INSERT INTO temeljFinStudij (sifTemeljFin, opisTemeljFin, placanje, nacinIzvedbe) VALUES (2, 'Vlastita sredstva', 'D', 'R')");
			s.executeUpdate("INSERT INTO centarVU (sifVU, oznCentarVU, nazCentarVU) VALUES (1, 'C', 'Sjedi\u0161te')");
			// skolarinaOd is set to a year before the enrolment year 2025.
			s.executeUpdate("UPDATE paramVU SET skolarinaKrozISVU = 'D', skolarinaOd = 2020 WHERE sifVU = 1");
			s.executeUpdate("UPDATE elUstNastVU SET akGodinaOd = 2000 WHERE sifVU = 1");
			// The tuition rule carries the same keys the sheet is given: study 10, funding 2,
			// centre 'C', enrolment kind 1, and brElUstNast 2 for the two elements typed as winter
			// 1 and summer 2. Its amount of 500 with maxBrojRata 1 is the single charge checked at
			// the end.
			s.executeUpdate("INSERT INTO skolarinaVU (sifVU, akGodina, sifSmjer, sifTemeljFin, oznCentarVU, oznElUstNast, sifIndUpis, brElUstNast, "
					+ "iznosSkolarina, maxBrojRata, nastGodina) VALUES (1, 2025, 10, 2, 'C', 'S', 1, 2, 500, 1, 1)");
			// Course 101, worth 6 ECTS, and grade 5 with oznProlaz 'D' make up the exam inserted
			// later, which produces the 6.0 credits.
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, ECTSBod) VALUES (101, 'Matematika', 'MAT', 1, 6)");
			s.executeUpdate("INSERT INTO ocjena (sifOcjena, kratOcjena, oznProlaz) VALUES (5, '5', 'D')");
			s.executeUpdate("INSERT INTO tipIndeks (oznTipIndeks) VALUES ('P')");
			ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);
			SwingUtilities.invokeAndWait(() -> {
				IsvuPDSReferadaTest.Pds pds = new IsvuPDSReferadaTest.Pds();
				new TemUstanovaTreeDialog(pds);
				// The enrolment below uses JMBAG 0001000001, the one the student created here is
				// expected to get.
				noviStudent((ClassicForm) open(pds, IsvuPDS.STUDENT_MENU, IsvuPDS.STUDENT_NAME).getDefaultForm(), "12345678903", "01.02.1990",
						"Ivan", "Horvat");
				ClassicFormFrame upis = open(pds, IsvuPDS.UPISGOD_MENU, IsvuPDS.UPISGOD_NAME);
				ClassicForm upisniList = (ClassicForm) upis.getDefaultForm();
				upisniList.executeAction("Unesi (F8)");
				type(upisniList, "F.JMBAG", "0001000001");
				type(upisniList, "F.sifIndUpis", "1");
				type(upisniList, "F.sifTemeljFin", "2");
				type(upisniList, "F.oznCentarVU", "C");
				type(upisniList, "F.oznTipIndeks", "P");
				type(upisniList, "F.rbrElUstNastZima", "1");
				type(upisniList, "F.rbrElUstNastLjeto", "2");
				// The element grid hangs on the saved sheet, so it is filled only after the
				// sheet's F10.
				upisniList.executeAction("Prihvati (F10)");
				GridForm elementi = (GridForm) upis.getForm("upGodSmjerLista");
				elementi.setValue(elementi.getFormField("F.sifSmjer"), "10");
				elementi.executeAction("Prihvati (F10)");
				// The Runnable given to invokeAndWait cannot throw the checked SQLException, so it
				// is rethrown as an AssertionError to fail the test.
				try {
					// The enrolment key is not known to the test, so the course enrolment picks up
					// sifUpGod through the student's JMBAG.
					s.executeUpdate("INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNastSlusa, nacUpPred) "
							+ "SELECT sifUpGod, 101, 1, 1, 1, '1' FROM upisGodine WHERE JMBAG = '0001000001'");
					s.executeUpdate("INSERT INTO ispit (JMBAG, sifPred, datumRok, sifVU, sifOcjenaUsmeni) VALUES ('0001000001', 101, '02.02.2026', 1, 5)");
				} catch (SQLException e) {
					throw new AssertionError(e);
				}
				// Fetching the sheet again makes it read the rows inserted outside the screen.
				// Course 101 gives 6.0 credits both in all and in the year, and the balance is
				// -500.00 because nothing has been paid against the 500 charge.
				dohvati(upisniList, "F.JMBAG", "0001000001");
				assertEquals("6.0 6.0 -500.00", value(upisniList, "F.ECTSBodUkupno") + " " + value(upisniList, "F.ECTSBodUAkGodina") + " "
						+ value(upisniList, "F.saldoEUR"));
				pds.dispose();
			});
			// This runs on the test thread after the screens are closed. The row is the charge
			// written when the instalment choice was confirmed: 500.00, the rule's iznosSkolarina.
			assertEquals("Z 500.00 N", IsvuPDSRjesenjaUpisTest.row(s, "SELECT vrTran, iznDuguje, oznStorno FROM evidSkolarina WHERE JMBAG = '0001000001'"));
			// The list stays empty only if every dialog that opened was a BasicDialog.
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
