/*
 * A Swing test that puts course 77 into semester 1 of study 10 in 2024 through the programme's
 * course list, then deletes it. After each step the head query is run again, so the row count
 * reflects what was stored. A window listener confirms the delete question, and the test body runs
 * in a separate method so that finally removes the listener and restores user.home whatever
 * happens.
 */
package isvu.app.standalone.gui.frame.nasprog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuPDS;
import isvu.app.standalone.gui.form.nasprog.NasProgPredOptListaForm;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * PDS, "Predmeti u semestru za element strukture studija": a course entered in the semester's list
 * of the study element is listed when the list is queried again, and is gone once deleted.
 */
class NasProgSmjerMDFrameTest {

	@TempDir
	Path dir;

	@Test
	void aCourseGoesIntoTheSemesterAndOutAgain() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		// the deletion is confirmed with "Da"
		AWTEventListener potvrda = e -> {
			// Only JDialogs being opened are looked at, and only their direct content components.
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				for (Component c : ((JDialog) ((WindowEvent) e).getWindow()).getContentPane().getComponents()) {
					// Setting an option pane's value to "Da" answers it as if that button were
					// pressed, which closes its dialog. A dialog without a JOptionPane at that
					// level is left open.
					if (c instanceof JOptionPane) ((JOptionPane) c).setValue("Da");
				}
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(potvrda, AWTEvent.WINDOW_EVENT_MASK);
		try {
			// The seeding and the event-thread work are in their own method, which keeps the
			// listener's try/finally short.
			theCourseIsListedAndDeleted();
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(potvrda);
			System.setProperty("user.home", home);
		}
	}

	private void theCourseIsListedAndDeleted() throws Exception {
		GUIApplicationContext.initGUI();
		Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
		Statement s = conn.createStatement();
		s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer) VALUES (1, 10, 'Matematika')");
		s.executeUpdate("INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina, zakljucan) VALUES (0, 10, 1, 1, 2024, 'N')");
		s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, polazeSe) VALUES (77, 'Matematika 1', 'MAT1', 1, 'D')");
		s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba) VALUES (77, 1)");
		// Course 77 gets performance 1 and a first component with 6 credits, the rows the course
		// list reads for the entry.
		s.executeUpdate("INSERT INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred, ECTSBod) VALUES (77, 1, 1, 6)");
		// another course with a first component, which is not in the programme
		s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, polazeSe) VALUES (78, 'Fizika 1', 'FIZ1', 1, 'D')");
		s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba) VALUES (78, 1)");
		// Course 78 has the same rows but is never entered, so the count of 1 below shows that the
		// list holds only entered courses.
		s.executeUpdate("INSERT INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred, ECTSBod) VALUES (78, 1, 1, 5)");
		SwingUtilities.invokeAndWait(() -> {
			IsvuPDS pds = new IsvuPDS(conn, DbManager.getDefaultToolkit());
			new TemUstanovaTreeDialog(pds);
			pds.setEnabledMenus(true);
			pds.getMenuItem("Predmeti u semestru za element strukture studija").doClick();
			NasProgSmjerMDFrame frame = (NasProgSmjerMDFrame) pds.getChild("nasprogram");
			frame.nasProgSmjerForm.executeAction("Dohvati (F7)");
			frame.nasProgSmjerForm.executeAction("Prihvati (F10)");
			NasProgPredOptListaForm lista = frame.nasProgPredOptListaForm;
			// Fields are typed in this order so that each step leaves the previous cell, which the
			// list checks when it is left.
			lista.executeAction("Unesi (F8)");
			type(lista, "F.sifPred", "77");
			type(lista, "F.rbrIzvedba", "1");
			type(lista, "F.rbrIspis", "1");
			lista.executeAction("Prihvati (F10)");
			frame.nasProgSmjerForm.executeAction("Dohvati (F7)");
			frame.nasProgSmjerForm.executeAction("Prihvati (F10)");
			assertEquals(1, lista.getRowCount());
			// MAT1 is not typed anywhere; it comes from the pred row of course 77, which shows the
			// stored entry joined back to its course.
			assertEquals("MAT1", String.valueOf(lista.getValue(lista.getFormField("F.kratPred"), 0)).trim());
			lista.executeAction("Obri\u0161i (F3)");
			frame.nasProgSmjerForm.executeAction("Dohvati (F7)");
			frame.nasProgSmjerForm.executeAction("Prihvati (F10)");
			// After the delete and a new query, no row is left.
			assertEquals(0, lista.getRowCount());
			pds.dispose();
		});
	}

	/** a click into the cell of the list's new row (leaving the one before, as the list checks it) and the text typed there */
	private static void type(NasProgPredOptListaForm form, String field, String text) {
		// The column index is found by comparing the field objects, not by position in the table.
		int column = 0;
		while (form.getVisibleFormField(column) != form.getFormField(field)) column++;
		// With toggle and extend both false, the selection becomes this single cell of the current
		// row.
		form.getTablePanel().changeSelection(form.getSelectedRow(), column, false, false);
		// The value is given to the field's cell editor, as a typed entry would be, not written
		// into the table model.
		form.getCellEditorForField(form.getFormField(field)).setValue(text);
	}
}
