/*
 * Drives the Zavodska application's screen of staff permissions for a course. A head row for
 * course 101 is entered and accepted, a permission for person IH001 is typed into the grid below
 * and accepted, and then the head and the grid are queried again. The application is built
 * directly from the signed-in connection, and the current institution is set on the static
 * Globals.temUstanova rather than through TemUstanovaTreeDialog. Dialogs are recorded by title and
 * closed, and none is expected; type and click move the grid's selection as a mouse would.
 */
package isvu.app.standalone.gui.frame.nasplan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.GridFSA;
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
 * Zavodska, Katalozi -> "Dozvole djelatnicima za predmet", Unesi (F8): the head of a course typed by
 * its code is accepted on Prihvati (F10) before any permission exists for it, and the permissions
 * grid below starts the first permission; with a person's permission saved, Dohvati (F7) and
 * Prihvati (F10) find the head again with its permission.
 */
class DjelatDozvPredMDFrameTest {

	@TempDir
	Path dir;

	@Test
	void aCoursesHeadIsSavedBeforeItsPermissions() throws Exception {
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
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, polazeSe) VALUES (101, 'Fizika 1', 'FIZ1', 1, 'D')");
			s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('IH001', 'Ivo', 'Horvat')");
			s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova) VALUES ('IH001', 1)");
			// Static state read by the application's screens, so it is set before the application
			// is built.
			Globals.temUstanova.sifOrgJed.setValue(1);
			Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
			SwingUtilities.invokeAndWait(() -> {
				IsvuZavodska zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
				zav.setEnabledMenus(true);
				zav.getMenuItem("Dozvole djelatnicima za predmet").doClick();
				DjelatDozvPredMDFrame frame = (DjelatDozvPredMDFrame) zav.getChild("djelatDozvPred");
				ClassicForm glava = (ClassicForm) frame.getDefaultForm();
				glava.executeAction("Unesi (F8)");
				// Focus moves into the field first, as a mouse click would, and only then is the
				// code put in raw.
				glava.moveFocusByMouse(glava.getFormField("F.sifPred"));
				glava.getFormField("F.sifPred").setRawValue("101");
				glava.executeAction("Prihvati (F10)");
				// the head is shown as saved, its course named, and the grid waits for the first person
				assertEquals(1, glava.getFsa().getState());
				assertEquals("Fizika 1", String.valueOf(glava.getFormField("F.nazPred").getRawValue()).trim());
				// The permissions grid is the frame's form named "djelatDozvPred2Lista".
				GridForm dozvole = (GridForm) frame.getForm("djelatDozvPred2Lista");
				// Accepting the new head moves the grid straight into editing, with no Unesi
				// needed on the grid.
				assertEquals(GridFSA.UPDATE_STARTED, dozvole.getFsa().getState());
				type(dozvole, "F.oznOsoba", "IH001");
				// Clicking another cell leaves the edited one, so its value is taken in before
				// Prihvati.
				click(dozvole, "F.imeOsoba");
				dozvole.executeAction("Prihvati (F10)");
				// the head is found again by its course, with the person's permission
				glava.executeAction("Dohvati (F7)");
				glava.moveFocusByMouse(glava.getFormField("F.sifPred"));
				glava.getFormField("F.sifPred").setRawValue("101");
				glava.executeAction("Prihvati (F10)");
				// One head matches course 101, and its grid holds the single permission, whose
				// surname comes from the osoba row.
				assertEquals(1, glava.getTotalTupleCount());
				assertEquals("Fizika 1", String.valueOf(glava.getFormField("F.nazPred").getRawValue()).trim());
				assertEquals(1, dozvole.getRowCount());
				assertEquals("Horvat", String.valueOf(dozvole.getValue(dozvole.getFormField("F.prezOsoba"), 0)).trim());
				zav.dispose();
			});
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/** a click into the grid's cell of the field in the current row and the text typed there */
	static void type(GridForm grid, String field, String text) {
		click(grid, field);
		// The text goes into the field's cell editor after click has moved the selection to that
		// cell.
		grid.getCellEditorForField(grid.getFormField(field)).setValue(text);
	}

	/** a click into the grid's cell of the field in the current row, leaving the cell before */
	static void click(GridForm grid, String field) {
		// The loop walks the visible columns until it meets the field's own object, comparing by
		// identity.
		int column = 0;
		while (grid.getVisibleFormField(column) != grid.getFormField(field)) column++;
		// A selected row below zero, as when nothing is selected, becomes row 0.
		grid.getTablePanel().changeSelection(Math.max(grid.getSelectedRow(), 0), column, false, false);
	}
}
