/*
 * Checks IsvuStud's function-assignment screen by ticking and clearing its permission box row by
 * row, then reading the stored row back with SQL after each save. Two active persons of unit 1 are
 * seeded: one without function 935 and one already holding it. The head is queried for that unit
 * and function, so the list shows both persons. dozvola() edits a row, toggles the box, saves, and
 * returns the list value together with the stored dates. Its three calls share one list and each
 * relies on the state the previous call left.
 */
package isvu.app.standalone.gui.frame.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.form.admin.CPOsobaUstFunkcijaTempListaForm;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.Calendar;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IsvuStud, Administracija -> "Dodjela funkcija": a function ticked ("Ima dozvolu?") for a person of the
 * institution is held from the next day; cleared before it begins, it is held no more; cleared for a person
 * who has held it since earlier (with "Ne diraj prije" before that), it ends today.
 */
class DodjelaFunkcijaMDFrameTest {

	@TempDir
	Path dir;

	@Test
	void aFunctionIsGrantedAndThenRevoked() throws Exception {
		// The previous home is kept for the finally block; the temporary folder also serves as
		// signIn's working folder.
		String home = System.setProperty("user.home", dir.toString());
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "ana").createStatement();
			s.executeUpdate("INSERT INTO vrOrgJed (sifVrOrgJed, nazVrOrgJed, oznVU) VALUES (1, 'Visoko u\u010dili\u0161te', 'D')");
			s.executeUpdate("UPDATE orgJed SET sifVrOrgJed = 1 WHERE sifOrgJed = 1");
			s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('IH001', 'Ivana', 'Horvat')");
			s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova, aktivna) VALUES ('IH001', 1, 'D')");
			s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('MM001', 'Marko', 'Mari\u0107')");
			s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova, aktivna) VALUES ('MM001', 1, 'D')");
			// Only MM001 already holds function 935 in unit 1. IH001 has no row, so ticking that
			// person must create one.
			s.executeUpdate("INSERT INTO cPOsobaUstFunkcija (oznOsoba, sifOrgJed, sifFunkcijaUISVU, datumOd) VALUES ('MM001', 1, 935, '01.01.2024')");
			// The lambda cannot return values, so the three results are stored here and asserted
			// after invokeAndWait returns.
			String[] dodijeljeno = new String[3];
			SwingUtilities.invokeAndWait(() -> {
				// The anonymous subclass with an empty initMain builds the window without running
				// the application's start steps.
				IsvuStud stud = new IsvuStud(IsvuStud.APP_NAME) {
					@Override
					public void initMain() {
					}
				};
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Dodjela funkcija").doClick();
				DodjelaFunkcijaMDFrame frame = (DodjelaFunkcijaMDFrame) stud.getChild("dodjelaFunkcijaMD");
				ClassicForm glava = frame.cPOsobaUstFunkcijaGlavaTempForm;
				glava.executeAction("Dohvati (F7)");
				// The criteria are set as raw values while the head is in query mode; F10 then
				// lists the persons for unit 1 and function 935.
				glava.getFormField("F.sifOrgJed").setRawValue("1");
				glava.getFormField("F.sifFunkcijaUISVU").setRawValue("935");
				glava.executeAction("Prihvati (F10)");
				CPOsobaUstFunkcijaTempListaForm lista = frame.cPOsobaUstFunkcijaTempListaForm;
				// Row 0 is IH001. Ticking it creates a function row that starts tomorrow and has
				// no end, giving "D IH001 <tomorrow> null".
				dodijeljeno[0] = dozvola(lista, 0, s);
				// The same row is clicked again and the function is cleared before its start. No
				// stored row remains, rs.next() is false, and only "N" comes back.
				dodijeljeno[1] = dozvola(lista, 0, s);
				Calendar neDirajPrije = Calendar.getInstance();
				neDirajPrije.set(2020, Calendar.JANUARY, 1);
				// The cutoff lies before MM001's start, so clearing row 1 keeps the row and writes
				// today as its datumDo.
				lista.setDatumNeDirajPrije(neDirajPrije);
				dodijeljeno[2] = dozvola(lista, 1, s);
				stud.dispose();
			});
			// java.sql.Date prints as yyyy-mm-dd, the same format as LocalDate.toString, so the
			// expected text can be built from LocalDate.
			assertEquals("D IH001 " + LocalDate.now().plusDays(1) + " null", dodijeljeno[0]);
			assertEquals("N", dodijeljeno[1]);
			assertEquals("N MM001 2024-01-01 " + LocalDate.now(), dodijeljeno[2]);
		} finally {
			System.setProperty("user.home", home);
		}
	}

	/** "Ima dozvolu?" of the list's row clicked and saved: what the list then shows and the person's function */
	static String dozvola(GridForm lista, int row, Statement s) {
		// The row is selected first so that Izmijeni (F9) edits that row.
		lista.getTablePanel().changeSelection(row, 0, false, false);
		lista.executeAction("Izmijeni (F9)");
		// The checkbox cell is selected by its index among the visible fields, so the editor for
		// that cell receives the clicks.
		lista.getTablePanel().changeSelection(row, lista.getVisibleFormFields().indexOf(lista.getFormField("F.imaDozvolu")), false, false);
		JCheckBox box = (JCheckBox) lista.getFormField("F.imaDozvolu").getValueComponent();
		box.doClick();
		// A synthetic MOUSE_CLICKED is dispatched after doClick, so listeners for either kind of
		// event see the change.
		box.dispatchEvent(new MouseEvent(box, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		lista.executeAction("Prihvati (F10)");
		// The value is read after F10, so it reflects what the list shows once the save is done.
		String red = lista.getString(lista.getFormField("F.imaDozvolu"), row).trim();
		// The person key is taken from the same row and trimmed. Only the first matching row is
		// read.
		try (ResultSet rs = s.executeQuery("SELECT oznOsoba, datumOd, datumDo FROM cPOsobaUstFunkcija WHERE sifOrgJed = 1 AND sifFunkcijaUISVU = 935 "
				+ "AND oznOsoba = '" + lista.getString(lista.getFormField("F.oznOsoba"), row).trim() + "'")) {
			return rs.next() ? red + " " + rs.getString(1).trim() + " " + rs.getDate(2) + " " + rs.getDate(3) : red;
		} catch (SQLException e) {
			// SQLException is checked and the helper declares no throws clause, so it is wrapped
			// in an AssertionError to fail the test from inside the lambda.
			throw new AssertionError(e);
		}
	}
}
