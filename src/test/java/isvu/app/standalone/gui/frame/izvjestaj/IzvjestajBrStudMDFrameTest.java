/*
 * Checks the Studentska referada count report: two students enrolled in the same study in the
 * active academic year must appear as one row of the enrolled-students grid. Their total, women
 * and repeating figures must be right. All GUI work and its assertions run in one invokeAndWait
 * block on the event thread, so a failed assertion there still fails the test. user.home points at
 * the per-test directory until finally restores it.
 */
package isvu.app.standalone.gui.frame.izvjestaj;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.nio.file.Path;
import java.sql.Statement;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Studentska referada, Izvještaji -> "Izvjestaj br stud": the institution's year queried counts its
 * enrolled students by study and year of study (all, women, repeating) in "Upisani studenti".
 */
class IzvjestajBrStudMDFrameTest {

	@TempDir
	Path dir;

	@Test
	void theEnrolledStudentsAreCounted() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			// The enrolments use the academic year the application reports as active for
			// institution 1, so they fall in the year the report queries.
			int akGodina = IsvuFunctions.getAktAkGodina(1);
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, nacinIzvedbe) VALUES (1, 10, 'Matematika', 'R')");
			// Each row holds JMBAG, first name, sex and sifIndUpis. The sex and the enrolment code
			// decide the women and repeating columns.
			String[][] studenti = {{"0001000001", "Ana", "Ž", "1"}, {"0001000002", "Ivo", "M", "3"}};
			for (int i = 0; i < studenti.length; i++) {
				s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, spol) VALUES ('" + studenti[i][0] + "', '" + studenti[i][1]
						+ "', 'Horvat', '" + studenti[i][2] + "')");
				// sifUpGod is i + 1, that is 1 and 2, and the upGodSmjer row below links each
				// enrolment to study 10.
				s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina, sifIndUpis) VALUES ("
						+ (i + 1) + ", '" + studenti[i][0] + "', 1, 'N', " + akGodina + ", 1, " + studenti[i][3] + ")");
				s.executeUpdate("INSERT INTO upGodSmjer (sifUpGod, sifVU, sifSmjer) VALUES (" + (i + 1) + ", 1, 10)");
			}
			SwingUtilities.invokeAndWait(() -> {
				// The empty initMain skips the application's usual start steps, so the test takes
				// them itself.
				IsvuStud stud = new IsvuStud(IsvuStud.APP_NAME) {
					@Override
					public void initMain() {
					}
				};
				// Constructed only for what its constructor does to the application; the reference
				// is not kept.
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Izvjestaj br stud").doClick();
				IzvjestajBrStudMDFrame frame = (IzvjestajBrStudMDFrame) stud.getChild("izvjestajBrStudMD");
				ClassicForm glava = (ClassicForm) frame.getDefaultForm();
				glava.executeAction("Dohvati (F7)");
				glava.executeAction("Prihvati (F10)");
				GridForm upisani = (GridForm) frame.getForm("izvjestajBrStudUpisaniTmpLista");
				// Both students share the study and the year of study, so the report folds them
				// into one row.
				assertEquals(1, upisani.getRowCount());
				assertEquals("Matematika 2 1 1", cell(upisani, "F.nazStudij") + " " + cell(upisani, "F.brStudUkupno") + " "
						+ cell(upisani, "F.brStudentice") + " " + cell(upisani, "F.brPonavljaci"));
				stud.dispose();
			});
		} finally {
			System.setProperty("user.home", home);
		}
	}

	/**
	 * Reads row 0 of the grid. String.valueOf turns a null value into "null" instead of throwing,
	 * and trim removes char padding.
	 */
	private static String cell(GridForm grid, String field) {
		return String.valueOf(grid.getValue(grid.getFormField(field), 0)).trim();
	}
}
