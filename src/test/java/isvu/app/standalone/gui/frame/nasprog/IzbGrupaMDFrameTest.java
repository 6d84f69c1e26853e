/*
 * A Swing test of elective groups in IsvuPDS. Group 5 has course 77 only for year 2023. Adding
 * year 2024 to the group's year list must bring that course along. All frame work runs in one
 * invokeAndWait block, and user.home is restored in finally.
 */
package isvu.app.standalone.gui.frame.nasprog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuPDS;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * PDS, "Grupe izbornih predmeta": a new academic year entered for an elective group takes the group's
 * courses of its year before, which the list of the year's courses then shows.
 */
class IzbGrupaMDFrameTest {

	@TempDir
	Path dir;

	@Test
	void aNewYearOfTheGroupTakesItsCourses() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		try {
			GUIApplicationContext.initGUI();
			// The connection is kept because IsvuPDS is built directly on it.
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO izbGrupa (sifIzbGrupa, nazIzbGrupa, sifVU) VALUES (5, 'Izborni predmeti', 1)");
			s.executeUpdate("INSERT INTO nazIzbGrupa (sifIzbGrupa, oznJezik, nazIzbGrupa) VALUES (5, 'hr', 'Izborni predmeti')");
			s.executeUpdate("INSERT INTO izbGrupaAkGodina (akGodina, sifIzbGrupa) VALUES (2023, 5)");
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, polazeSe) VALUES (77, 'Matematika 1', 'MAT1', 1, 'D')");
			s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba) VALUES (77, 1)");
			// This row links course 77 to the group for 2023 only, so finding 77 under 2024 later
			// can only come from adding the new year.
			s.executeUpdate("INSERT INTO izbGrupaPred (sifIzbGrupa, akGodina, sifPred, rbrIzvedba, maxBrojStud, rbrIspis) VALUES (5, 2023, 77, 1, 20, 1)");
			SwingUtilities.invokeAndWait(() -> {
				IsvuPDS pds = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				new TemUstanovaTreeDialog(pds);
				pds.setEnabledMenus(true);
				pds.getMenuItem("Grupe izbornih predmeta").doClick();
				IzbGrupaMDFrame frame = (IzbGrupaMDFrame) pds.getChild("izbgrupa");
				// With no field typed, the query has no condition from the form and loads the
				// seeded group.
				frame.izbGrupaMLForm.executeAction("Dohvati (F7)");
				frame.izbGrupaMLForm.executeAction("Prihvati (F10)");
				// "Unesi (F8)" opens a new row in the year list, which becomes the selected row
				// that the cell selection below uses.
				frame.izbGrupaAkGodinaListaForm.executeAction("Unesi (F8)");
				int column = 0;
				while (frame.izbGrupaAkGodinaListaForm.getVisibleFormField(column) != frame.izbGrupaAkGodinaListaForm.getFormField("F.akGodina")) column++;
				// The cell is selected before its editor gets the value, the same way a user would
				// click into it before typing.
				frame.izbGrupaAkGodinaListaForm.getTablePanel().changeSelection(frame.izbGrupaAkGodinaListaForm.getSelectedRow(), column, false, false);
				frame.izbGrupaAkGodinaListaForm.getCellEditorForField(frame.izbGrupaAkGodinaListaForm.getFormField("F.akGodina")).setValue("2024");
				// Accepting stores the new year, the step that brings the courses over.
				frame.izbGrupaAkGodinaListaForm.executeAction("Prihvati (F10)");
				// Querying again reloads the lists from the database, so the checks below read
				// stored rows rather than the edited ones.
				frame.izbGrupaMLForm.executeAction("Dohvati (F7)");
				frame.izbGrupaMLForm.executeAction("Prihvati (F10)");
				// The test expects the new year 2024 in row 0, ahead of 2023.
				assertEquals("2024", String.valueOf(frame.izbGrupaAkGodinaListaForm.getValue(frame.izbGrupaAkGodinaListaForm.getFormField("F.akGodina"), 0)).trim());
				// Exactly one course, 77, is expected, matching the single course of 2023.
				assertEquals(1, frame.izbGrupaPredOptListaForm.getRowCount());
				assertEquals("77", String.valueOf(frame.izbGrupaPredOptListaForm.getValue(frame.izbGrupaPredOptListaForm.getFormField("F.sifPred"), 0)).trim());
				pds.dispose();
			});
		} finally {
			System.setProperty("user.home", home);
		}
	}
}
