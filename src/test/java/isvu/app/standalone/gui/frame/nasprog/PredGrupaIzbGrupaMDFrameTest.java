/*
 * Two Swing tests of elective quotas in IsvuPDS for 2025. The first copies the group membership of
 * the quota of course 200 to that of course 201 through a second list frame and checks the stored
 * result and the copy report. The second adds a quota row and checks the group number proposed for
 * it. A shared helper types into a grid cell by field, and each test restores user.home, plus the
 * listener in the first test, in finally.
 */
package isvu.app.standalone.gui.frame.nasprog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuPDS;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Component;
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
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * PDS, "Izborni predmeti - kvota za više izbornih grupa": "Kopiraj izborne grupe" on a course's quota opens
 * the quotas the groups can go to, and "Obavi kopiranje" copies the quota's group to the one marked there.
 */
class PredGrupaIzbGrupaMDFrameTest {

	@TempDir
	Path dir;

	@Test
	void aQuotasGroupIsCopiedToAnotherCourse() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		// the copy is confirmed with "Da", its report closed
		List<String> messages = new ArrayList<>();
		// Every opened dialog has its option-pane messages recorded and its pane answered "Da",
		// and it is then disposed. So both the question and the report end up in the list, in the
		// order they appeared.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				for (Component c : d.getContentPane().getComponents()) {
					if (c instanceof JOptionPane) {
						// String.valueOf is used because an option pane's message need not be a
						// string.
						messages.add(String.valueOf(((JOptionPane) c).getMessage()));
						((JOptionPane) c).setValue("Da");
					}
				}
				// Disposal is queued for every JDialog, including one without an option pane, so
				// none stays open and blocks the test.
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			Statement s = conn.createStatement();
			// Courses 200 and 201 get the same setup: performance 1 starting in 2025, a quota
			// numbered 1 with one element, and a place in group 5 for 2025.
			for (int pred = 200; pred <= 201; pred++) {
				s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, polazeSe) VALUES (" + pred + ", 'Izborni " + pred + "', 'I" + pred + "', 1, 'D')");
				s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba) VALUES (" + pred + ", 1)");
				s.executeUpdate("INSERT INTO pocIzvPredAkGod (akGodina, rbrIzvedba, sifPred, pocRbrElUstNast) VALUES (2025, 1, " + pred + ", 1)");
				s.executeUpdate("INSERT INTO predGrupaIzbGrupa (sifPred, rbrIzvedba, akGodina, rbr, pocRbrElUstNast, brojElPredGrupaIzbGrupa) "
						+ "VALUES (" + pred + ", 1, 2025, 1, 1, 1)");
				s.executeUpdate("INSERT INTO izbGrupaPred (sifIzbGrupa, akGodina, sifPred, rbrIzvedba) VALUES (5, 2025, " + pred + ", 1)");
			}
			s.executeUpdate("INSERT INTO izbGrupa (sifIzbGrupa, nazIzbGrupa, sifVU) VALUES (5, 'Izborni jezici', 1)");
			// Only course 200's quota belongs to group 5, so 200 is the source and 201, which has
			// no such row, is the target.
			s.executeUpdate("INSERT INTO elPredGrupaIzbGrupa (sifIzbGrupa, akGodina, rbrIzvedba, sifPred, pocRbrElUstNast, rbr) VALUES (5, 2025, 1, 200, 1, 1)");
			SwingUtilities.invokeAndWait(() -> {
				IsvuPDS pds = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				new TemUstanovaTreeDialog(pds);
				pds.setEnabledMenus(true);
				pds.getMenuItem("Izborni predmeti - kvota za vi\u0161e izbornih grupa").doClick();
				PredGrupaIzbGrupaMDFrame frame = (PredGrupaIzbGrupaMDFrame) pds.getChild("predgrupaizbgrupa");
				ClassicForm glava = (ClassicForm) frame.getDefaultForm();
				glava.executeAction("Dohvati (F7)");
				PredMLFrameTest.type(glava, "F.akGodina", "2025");
				glava.executeAction("Prihvati (F10)");
				GridForm kvote = frame.predGrupaIzbGrupaListaForm;
				// The row order of the list is not known, so the row holding 200 is chosen: row 0
				// if its sifPred is 200, otherwise row 1.
				kvote.getTablePanel().changeSelection("200".equals(String.valueOf(kvote.getValue(kvote.getFormField("F.sifPred"), 0)).trim()) ? 0 : 1, 0, false, false);
				kvote.setLastFocusedComponent();
				// The copy action is called directly and opens the list of target quotas under
				// IZBGRUPACOPY_LISTA_NAME.
				frame.executeCustomAction(PredGrupaIzbGrupaMDFrame.COPYIZBGRUPA);
				PredGrupaIzbGrupaListaFrame kopiranje = (PredGrupaIzbGrupaListaFrame) pds.getChild(PredGrupaIzbGrupaMDFrame.IZBGRUPACOPY_LISTA_NAME);
				GridForm ciljevi = (GridForm) kopiranje.getDefaultForm();
				// One target is expected, the quota of course 201.
				assertEquals(1, ciljevi.getRowCount());
				ciljevi.getTablePanel().changeSelection(0, 0, false, false);
				kopiranje.executeCustomAction(PredGrupaIzbGrupaListaFrame.OBAVI_KOPIRANJE);
				pds.dispose();
			});
			// Read after the GUI work, the copied row must give course 201 group 5 with number 1.
			ResultSet rs = s.executeQuery("SELECT sifIzbGrupa, rbr FROM elPredGrupaIzbGrupa WHERE sifPred = 201");
			// The recorded messages are the failure text, so a failed copy shows what the dialogs
			// said.
			assertTrue(rs.next(), String.valueOf(messages));
			assertEquals(5, rs.getInt(1));
			assertEquals(1, rs.getInt(2));
			// The last recorded message is the report, which must count 1 copied out of 1.
			assertTrue(messages.get(messages.size() - 1).contains("Kopirano:1/1"), String.valueOf(messages));
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * Course 200 has performances 1 to 3 starting in 2025, and performances 1 and 2 already have
	 * quotas numbered 1 and 2. The test expects a new quota for performance 3 to be proposed
	 * number 3.
	 */
	@Test
	void aNewQuotaIsProposedTheNextGroupNumber() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, polazeSe) VALUES (200, 'Izborni 200', 'I200', 1, 'D')");
			for (int izv = 1; izv <= 3; izv++) {
				s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba) VALUES (200, " + izv + ")");
				s.executeUpdate("INSERT INTO pocIzvPredAkGod (akGodina, rbrIzvedba, sifPred, pocRbrElUstNast) VALUES (2025, " + izv + ", 200, 1)");
			}
			for (int izv = 1; izv <= 2; izv++) {
				// Each quota's rbr equals its performance, so the numbers taken are 1 and 2.
				s.executeUpdate("INSERT INTO predGrupaIzbGrupa (sifPred, rbrIzvedba, akGodina, rbr, pocRbrElUstNast) VALUES (200, " + izv + ", 2025, " + izv + ", 1)");
			}
			SwingUtilities.invokeAndWait(() -> {
				IsvuPDS pds = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				new TemUstanovaTreeDialog(pds);
				pds.setEnabledMenus(true);
				pds.getMenuItem("Izborni predmeti - kvota za vi\u0161e izbornih grupa").doClick();
				PredGrupaIzbGrupaMDFrame frame = (PredGrupaIzbGrupaMDFrame) pds.getChild("predgrupaizbgrupa");
				ClassicForm glava = (ClassicForm) frame.getDefaultForm();
				glava.executeAction("Dohvati (F7)");
				PredMLFrameTest.type(glava, "F.akGodina", "2025");
				glava.executeAction("Prihvati (F10)");
				GridForm kvote = frame.predGrupaIzbGrupaListaForm;
				// Called on the list before "Unesi (F8)", as in the first test before the frame
				// action.
				kvote.setLastFocusedComponent();
				kvote.executeAction("Unesi (F8)");
				type(kvote, "F.sifPred", "200");
				type(kvote, "F.rbrIzvedba", "3");
				// Typing maxBrojStud leaves the rbrIzvedba cell, so the value typed there has been
				// handled before F.rbr is read.
				type(kvote, "F.maxBrojStud", "10");
				// F.rbr is read from the new row, the selected one, and must hold 3, one past the
				// 2 quotas already there.
				assertEquals("3", String.valueOf(kvote.getValue(kvote.getFormField("F.rbr"), kvote.getSelectedRow())).trim());
				pds.dispose();
			});
		} finally {
			System.setProperty("user.home", home);
		}
	}

	/** a click into the cell (leaving the one before, as the form checks it) and the text typed there */
	private static void type(GridForm grid, String field, String text) {
		// The column of the field is found by identity among the visible fields, then its cell in
		// the selected row is selected and given the text through the field's editor.
		int column = 0;
		while (grid.getVisibleFormField(column) != grid.getFormField(field)) column++;
		grid.getTablePanel().changeSelection(grid.getSelectedRow(), column, false, false);
		grid.getCellEditorForField(grid.getFormField(field)).setValue(text);
	}
}
