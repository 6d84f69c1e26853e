/*
 * Enters an appeal exam group through IsvuZavodska's menu, on the event thread, with a subject, an
 * exam period kind, a hall and a period seeded by SQL. The group's head is saved first; its
 * subject grid and its term grid are then filled through the helpers, which click into cells as a
 * user would so each field's leave check runs. A fetch re-reads the group, and the counts of head
 * tuples, subject rows and term rows are carried out of the event thread in an array. Finally the
 * saved rows are checked in the database and the dialog list must be empty.
 */
package isvu.app.standalone.gui.frame.ispit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuZavodska;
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
 * IsvuZavodska, Ispit -> "Ispit pred povjerenstvom (zbog žalbe)", Unesi (F8): a new exam group of
 * kind 'Ž' gets its code, its subject list opens for entry and takes the subject with its exam
 * period's kind, its term list takes a term in a hall; Dohvati (F7) then finds the group with its
 * subject and its term.
 */
class IspitRaspZalbaMDFrameTest {

	@TempDir
	Path dir;

	/** a click into the field (leaving the one before, as the form checks it) and the text typed there */
	static void type(ClassicForm form, String field, String text) {
		// The focus moves by mouse first, so the form runs its check on the field being left.
		form.moveFocusByMouse(form.getFormField(field));
		form.getFormField(field).setRawValue(text);
	}

	/** a click into the grid's cell of the field in the current row and the text typed there */
	static void type(GridForm grid, String field, String text) {
		// The cell is selected first, and the value then goes through that field's cell editor, as
		// if typed into the cell.
		click(grid, field);
		grid.getCellEditorForField(grid.getFormField(field)).setValue(text);
	}

	/** a click into the grid's cell of the field in the current row, leaving the cell before */
	static void click(GridForm grid, String field) {
		// The scan has no upper bound, so the field has to be among the grid's visible fields.
		int column = 0;
		while (grid.getVisibleFormField(column) != grid.getFormField(field)) column++;
		// Math.max turns an empty selection (row -1) into row 0; selecting a single cell leaves
		// the cell selected before it.
		grid.getTablePanel().changeSelection(Math.max(grid.getSelectedRow(), 0), column, false, false);
	}

	@Test
	void aNewGroupTakesItsSubjectAndATermAndIsFound() throws Exception {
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
			// The globals get institution 1 before any screen is built.
			Globals.temUstanova.sifOrgJed.setValue(1);
			Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU) VALUES (7, 'Matematika', 'MAT', 1)");
			s.executeUpdate("INSERT INTO vrstaRok (oznVrstaRok, opisVrstaRok, zaStudomat) VALUES ('R', 'redovni', 'D')");
			s.executeUpdate("INSERT INTO dvorana (sifDvorana, sifVU, oznDvorana, kapacitetIspit) VALUES (3, 1, 'D1', 100)");
			// The period belongs to subject 7, is of kind 'R' and is not locked ('N'); the group's
			// date must match it.
			s.executeUpdate("INSERT INTO rok (sifPred, datumRok, oznZakljuc, oznVrstaRok) VALUES (7, '2025-02-03', 'N', 'R')");
			// The lambda cannot assign locals, so the counts are stored in this array and asserted
			// after invokeAndWait returns.
			int[] shown = new int[3];
			SwingUtilities.invokeAndWait(() -> {
				IsvuZavodska zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
				zav.setEnabledMenus(true);
				zav.getMenuItem("Ispit pred povjerenstvom (zbog \u017ealbe)").doClick();
				IspitRaspZalbaMDFrame frame = (IspitRaspZalbaMDFrame) zav.getChild("ispitRaspZalba");
				ClassicForm grupa = (ClassicForm) frame.getDefaultForm();
				grupa.executeAction("Unesi (F8)");
				// The group is entered by its period's date only; its kind and code are filled by
				// the screen, as the database check confirms.
				type(grupa, "F.datumRok", "03.02.2025");
				grupa.executeAction("Prihvati (F10)");
				GridForm predmeti = (GridForm) frame.getForm("predIspitGrupaIspitZalbaLista");
				// Only the subject's code is typed; its period kind comes from the period row, and
				// the final query expects 'R'.
				type(predmeti, "F.sifPred", "7");
				predmeti.executeAction("Prihvati (F10)");
				GridForm termini = (GridForm) frame.getForm("terminIspitPovLista");
				// The term grid becomes the last focused component, so its own Unesi runs rather
				// than the head's.
				termini.setLastFocusedComponent();
				termini.executeAction("Unesi (F8)");
				type(termini, "F.datumIspit", "10.02.2027");
				type(termini, "F.satIspitOd", "09:00");
				type(termini, "F.sifDvorana", "3");
				// Clicking another cell leaves the hall cell, so the hall code is checked and its
				// label is filled in before the save.
				click(termini, "F.opisMjestoIspitPov");
				termini.executeAction("Prihvati (F10)");
				// The hall label comes from the seeded hall 3.
				assertEquals("D1", String.valueOf(termini.getValue(termini.getFormField("F.oznDvorana"), 0)).trim());
				// A fetch with no criteria re-reads the group from the database along with its
				// detail grids.
				grupa.executeAction("Dohvati (F7)");
				grupa.executeAction("Prihvati (F10)");
				shown[0] = grupa.getTotalTupleCount();
				shown[1] = predmeti.getRowCount();
				shown[2] = termini.getRowCount();
				assertEquals("Matematika", String.valueOf(predmeti.getValue(predmeti.getFormField("F.nazPred"), 0)).trim());
				zav.dispose();
			});
			assertEquals(1, shown[0]);
			assertEquals(1, shown[1]);
			assertEquals(1, shown[2]);
			// Joins the group to its subject row; the expected text is the group's kind, the
			// subject code and the period kind, trimmed of padding.
			ResultSet rs = conn.createStatement().executeQuery("SELECT g.vrstaIspita, p.sifPred, p.oznVrstaRok "
					+ "FROM ispitGrupaIspitZalba g JOIN predIspitGrupaIspitZalba p ON p.sifIspitGrupa = g.sifIspitGrupa");
			rs.next();
			assertEquals("\u017d 7 R", rs.getString(1).trim() + " " + rs.getInt(2) + " " + rs.getString(3).trim());
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
