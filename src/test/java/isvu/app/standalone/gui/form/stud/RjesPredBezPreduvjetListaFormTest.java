/*
 * Runs one IsvuPDS screen in this JVM against a database signed in as ana. One student, two
 * courses and two decisions are seeded over JDBC; the two decisions differ only in oznAkcija. The
 * screen's form and then its list are queried, and each count is taken. The institution is set
 * directly on Globals.temUstanova before the window is built. Both counts are read on the event
 * thread and checked after invokeAndWait returns.
 */
package isvu.app.standalone.gui.form.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuPDS;
import isvu.app.standalone.gui.util.Globals;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IsvuPDS, "Rješenje o upisu predmeta bez ispunjenja preduvjeta": Dohvati (F7), Prihvati (F10),
 * then the list of the decisions found; it shows the enrolment decisions, not those on exams.
 */
class RjesPredBezPreduvjetListaFormTest {

	@TempDir
	Path dir;

	@Test
	void theListOfEnrolmentDecisionsShowsNoExamDecision() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			Globals.temUstanova.sifOrgJed.setValue(1);
			Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('0001000001', 'Ana', 'Kova\u010d', 1)");
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('0001000001', 1)");
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU) VALUES (101, 'Matematika', 'MAT', 1), (102, 'Fizika', 'FIZ', 1)");
			// Both rows have the same student, course 102 and prerequisite 101; one has oznAkcija
			// U and the other P, so a count of 1 on each view means exactly one of the two is
			// shown.
			s.executeUpdate("INSERT INTO rjesUpisPredBezPreduvjet (sifRjesUpisPredBezPreduvjet, sifVU, JMBAG, sifPred, sifPredUvjet, oznUvjet, oznAkcija, brojRjesenje) "
					+ "VALUES (0, 1, '0001000001', 102, 101, 'P', 'U', '1/2026')");
			s.executeUpdate("INSERT INTO rjesUpisPredBezPreduvjet (sifRjesUpisPredBezPreduvjet, sifVU, JMBAG, sifPred, sifPredUvjet, oznUvjet, oznAkcija, brojRjesenje) "
					+ "VALUES (0, 1, '0001000001', 102, 101, 'P', 'P', '2/2026')");
			// A lambda cannot assign the test's local variables, so the counts leave the event
			// thread through this array: the form's tuple count in slot 0, the list's row count in
			// slot 1.
			int[] shown = new int[2];
			SwingUtilities.invokeAndWait(() -> {
				// Built on the connection signIn returned, so the window runs its queries against
				// the seeded rows.
				IsvuPDS pds = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				pds.setEnabledMenus(true);
				pds.getMenuItem("Rje\u0161enje o upisu predmeta bez ispunjenja preduvjeta").doClick();
				ClassicFormFrame frame = (ClassicFormFrame) pds.getChild("rjesUpisPredBezPreduvjet");
				ClassicForm form = (ClassicForm) frame.getDefaultForm();
				form.executeAction("Dohvati (F7)");
				form.executeAction("Prihvati (F10)");
				shown[0] = form.getTotalTupleCount();
				// List opens a second frame, named after the screen with the suffix _lista; that
				// frame runs its own query, so Dohvati and Prihvati are repeated on it.
				frame.executeAction("List");
				GridForm lista = (GridForm) ((ClassicFormFrame) pds.getChild("rjesUpisPredBezPreduvjet_lista")).getDefaultForm();
				lista.executeAction("Dohvati (F7)");
				lista.executeAction("Prihvati (F10)");
				shown[1] = lista.getRowCount();
				pds.dispose();
			});
			assertEquals(1, shown[0]);
			assertEquals(1, shown[1]);
		} finally {
			// Restored even when an assertion fails, so later tests in the JVM are not affected.
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
