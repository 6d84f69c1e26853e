/*
 * Signs in as the coordinator account, switches AAI on for institution 1, and seeds IH001 with an
 * AAI id but no login. It also seeds IH002, who already holds the login ihorvat. Adding a user for
 * IH001 must therefore give ihorvat2. The coordinator then enters function 935 in the functions
 * grid, edits it once more, and the stored login, function and dates are checked. A window
 * listener answers questions with Da, confirms messages, closes windows without an option pane and
 * records dialog texts. find, type and click drive the forms as the mouse and keyboard would.
 */
package isvu.app.standalone.gui.frame.koordinator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.GridFSA;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import inetsoft.report.PreviewView;

import isvu.app.standalone.gui.IsvuAdminKoordinator;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Koordinator, Osoba -> "Osoba", signed in as the seed's coordinator of the institution: "Dodavanje
 * novog korisnika" gives a person without a login one made from the names (the next free one), and
 * in "Dodijeljene funkcije za rad sa sustavom" the coordinator gives the person a function and takes
 * it back.
 */
class OsobaAAIMDFrameTest {

	@TempDir
	Path dir;

	/** Koordinator as its main builds it; the start steps after the window are taken by the test */
	static class Koordinator extends IsvuAdminKoordinator {
		Koordinator() {
			super("isvukoord");
		}

		@Override
		public void initMain() {
		}
	}

	@Test
	void theCoordinatorAddsAUserAndGivesAFunctionAndTakesItBack() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// questions are answered "Da"; the letter to the new user is shown and closed
		AWTEventListener dialogs = e -> {
			// The mask below limits the listener to window events, so this cast holds for every
			// event it gets.
			Window w = ((WindowEvent) e).getWindow();
			if (e.getID() == WindowEvent.WINDOW_OPENED && (w instanceof JDialog || w instanceof PreviewView)) {
				// Deferred so that the dialog's content exists when the option pane is looked for.
				SwingUtilities.invokeLater(() -> {
					List<JOptionPane> pane = ParamUstanovaMDFrameTest.all(w, JOptionPane.class);
					if (w instanceof JDialog) messages.add(ParamUstanovaMDFrameTest.text(w));
					// No option pane means a window such as the report preview, which is simply
					// closed. A pane with its own options is answered by the value "Da", and any
					// other pane with OK.
					if (pane.isEmpty()) w.dispose();
					else pane.get(0).setValue(pane.get(0).getOptions() != null ? "Da" : Integer.valueOf(JOptionPane.OK_OPTION));
				});
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "koordinator@ogledna.hr").createStatement();
			// Both AAI flags must be D for this screen to offer an AAI user to the person.
			s.executeUpdate("UPDATE admParamVU SET AAIenabled = 'D', AAIAuthEnabled = 'D' WHERE sifVU = 1");
			s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, spol) VALUES ('IH001', 'Ivana', 'Horvat', 'Z')");
			s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova, aktivna, AAIkorisnickaOznaka) VALUES ('IH001', 1, 'D', 'ihorvat@inter1.hr')");
			// another person already has the login the names give
			s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, login_name) VALUES ('IH002', 'Ivo', 'Horvat', 'ihorvat')");
			SwingUtilities.invokeAndWait(() -> {
				Koordinator koordinator = new Koordinator();
				new TemUstanovaTreeDialog(koordinator);
				koordinator.setEnabledMenus(true);
				koordinator.getMenuItem("Osoba").doClick();
				OsobaAAIMDFrame frame = (OsobaAAIMDFrame) koordinator.getChild("osoba_aai");
				find(frame, "IH001");
				ParamUstanovaMDFrameTest.all(frame, AbstractButton.class).stream()
						.filter(b -> "Dodavanje novog korisnika".equals(b.getText())).findFirst().get().doClick();
				// String.valueOf keeps a null value from throwing, and trim removes the padding.
				assertEquals("ihorvat2", String.valueOf(frame.osobaForm.getFormField("F.login_name").getRawValue()).trim());

				// Fetching again reloads the person with the new login, after which the person's
				// units list holds one row.
				find(frame, "IH001");
				assertEquals(1, frame.rtOrgJedLista.getRowCount());
				GridForm funkcije = frame.cpOsobaUstFunkcija;
				// The permission is checked first, so a grid that refuses entry fails here rather
				// than at the state check.
				assertTrue(funkcije.isActionPermittedDefault("Unesi (F8)"));
				funkcije.executeAction("Unesi (F8)");
				// After Unesi the grid's state machine must be in UPDATE_STARTED, that is, editing
				// a new row.
				assertEquals(GridFSA.UPDATE_STARTED, funkcije.getFsa().getState());
				type(funkcije, "F.sifFunkcijaUISVU", "935");
				// Clicking into datumDo leaves the function cell, so its value is taken before the
				// row is accepted.
				click(funkcije, "F.datumDo");
				funkcije.executeAction("Prihvati (F10)");
				// Editing and accepting again is what the final check sees as datumDo set to
				// today, the same day as datumOd.
				funkcije.executeAction("Izmijeni (F9)");
				funkcije.executeAction("Prihvati (F10)");
				koordinator.dispose();
			});
			// Only the confirmation dialog is expected. Answering it Da is what lets the new user
			// be created.
			assertEquals(List.of("Namjeravate dodati novog korisnika ISVUna ustanovu Ogledna ustanova (1)koji će za autentikaciju "
					+ "koristiti AAI@EduHrelektronički identitet.Želite li nastaviti?"), messages);
			// The function row is joined to the person's unit row by both person and unit, so the
			// login and the function come from the same assignment.
			ResultSet rs = s.executeQuery("SELECT r.login_name, f.sifFunkcijaUISVU, f.datumOd, f.datumDo FROM rtOrgJed r "
					+ "JOIN cPOsobaUstFunkcija f ON f.oznOsoba = r.oznOsoba AND f.sifOrgJed = r.sifOrgJed WHERE r.oznOsoba = 'IH001'");
			assertTrue(rs.next());
			// LocalDate and java.sql.Date both print as yyyy-MM-dd, so today's date can be
			// compared as text with both stored dates.
			String danas = LocalDate.now().toString();
			assertEquals("ihorvat2 935 " + danas + " " + danas,
					rs.getString(1).trim() + " " + rs.getInt(2) + " " + rs.getDate(3) + " " + rs.getDate(4));
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			System.setProperty("user.home", home);
		}
	}

	/** the person found by its code */
	static void find(OsobaAAIMDFrame frame, String oznOsoba) {
		// Query mode, the code typed after a click into its field, then accept, which leaves that
		// person current.
		frame.osobaForm.executeAction("Dohvati (F7)");
		frame.osobaForm.moveFocusByMouse(frame.osobaForm.getFormField("F.oznOsoba"));
		frame.osobaForm.getFormField("F.oznOsoba").setRawValue(oznOsoba);
		frame.osobaForm.executeAction("Prihvati (F10)");
	}

	/** a click into the grid's cell of the field in the current row and the text typed there */
	static void type(GridForm grid, String field, String text) {
		click(grid, field);
		// The click has first moved the selection to this cell, so the editor receives the text in
		// the current row.
		grid.getCellEditorForField(grid.getFormField(field)).setValue(text);
	}

	/** a click into the grid's cell of the field in the current row, leaving the cell before */
	static void click(GridForm grid, String field) {
		// Searches the visible columns for the one showing the field, comparing by identity.
		int column = 0;
		while (grid.getVisibleFormField(column) != grid.getFormField(field)) column++;
		// With no row selected getSelectedRow gives -1, so row 0 is used instead. Passing false,
		// false selects just that cell, as a plain click does.
		grid.getTablePanel().changeSelection(Math.max(grid.getSelectedRow(), 0), column, false, false);
	}
}
