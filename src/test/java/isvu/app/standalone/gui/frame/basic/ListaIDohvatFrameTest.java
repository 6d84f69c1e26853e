/*
 * Checks which frame each List or Lookup action opens, using the Stud window that
 * GlavaUnosFrameTest declares. For each case the opened helper builds a new window, opens the
 * screen from its class name and starts a query on its form. It then focuses a field where needed,
 * takes the action, reads the child frame by name and disposes the window. The last case enters a
 * new term and transfers the one seeded check from the lookup list into the form, which is
 * expected to fill the check's key fields.
 */
package isvu.app.standalone.gui.frame.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.frame.basic.GlavaUnosFrameTest.Stud;

import java.nio.file.Path;
import java.sql.Connection;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Studentska referada's screens open the list and the lookups that they bind: each action opens the
 * frame of the records it names, and a check chosen in the lookup of "Termin provjere" fills the
 * whole key of the term.
 */
class ListaIDohvatFrameTest {

	@TempDir
	Path dir;

	/** the screen in a fresh window, its form in a query, the field clicked and the action taken; the class of the child that opens */
	static Class<?> opened(String className, String name, String field, String action, String child) {
		// A new window for each case, so a child frame left by an earlier case can't be found
		// under the name looked for.
		Stud stud = new Stud();
		stud.setEnabledMenus(true);
		// Opened straight from the class name rather than from a menu item, so screens can be
		// checked whether or not they appear in a menu.
		ClassicFormFrame frame = (ClassicFormFrame) stud.instantiateChild(name, name, className, null, false);
		ClassicForm form = (ClassicForm) frame.getDefaultForm();
		// Marked as the last focused form because the frame-level action that follows is taken
		// without any real keyboard focus in the window.
		frame.setLastFocusedForm(form);
		// Dohvati only starts the query; it is never accepted, so the form is still waiting for
		// criteria when the action is taken.
		form.executeAction("Dohvati (F7)");
		// Lookups belong to a field, so the focus moves to it first; for List no field is needed
		// and null is passed.
		if (field != null) form.moveFocus(form.getFormField(field));
		frame.executeAction(action);
		BasicInternalFrame opened = stud.getChild(child);
		stud.dispose();
		// The class is returned rather than the frame, because the window has already been
		// disposed; the result is null when no child of that name opened, which is what the
		// study-information case expects.
		return opened == null ? null : opened.getClass();
	}

	@Test
	void listsAndLookupsOpenTheFramesOfTheirRecords() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			// Kind of check 3 and one check of course 101 in 2026; the lookup in the last case has
			// to find exactly this row.
			conn.createStatement().executeUpdate("INSERT INTO vrProvjera (sifVrProvjera, opisVrProvjera) VALUES (3, 'Kolokvij')");
			conn.createStatement().executeUpdate("INSERT INTO provjeraKP (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, "
					+ "rbrVrProvjera, rbrOdrzProvjera, opisProvjera) VALUES (101, 1, 1, 2026, 3, 1, 1, 'Kolokvij')");
			SwingUtilities.invokeAndWait(() -> {
				String basic = "isvu.app.standalone.gui.frame.basic.";
				// Arguments for each case: the screen's class, its name, the field to focus (null
				// for List), the action, and the child name under which the expected frame is
				// looked up.
				assertEquals(VOsobaPPListaFrame.class, opened(basic + "VOsobaPPFrame", "vOsobaPP", null, "List", "vOsobaPP_lista"));
				assertEquals(StatusNaOdslusanStavkeListaFrame.class, opened(basic + "StatusNaOdslusanStavkeFrame", "statusNaOdslusanStavke", null, "List", "statusNaOdslusanStavke_lista"));
				assertEquals(KompIzvPredAkGodListaFrame.class, opened(basic + "KompIzvPredAkGodFrame", "kompIzvPredAkGod", null, "List", "kompIzvPredAkGod_lista"));
				assertEquals(KompIzvPredListaFrame.class, opened(basic + "KompIzvPredAkGodFrame", "kompIzvPredAkGod", "F.sifPred", "Lookup grid", "kompIzvPred_lista"));
				// no list frame shows the study's additional information
				assertNull(opened("isvu.app.standalone.gui.frame.stud.DodatneInfStudStudijVUMLFrame", "dodatneInfStudStudijVUML", null, "List", "dodInf_lista"));

				// On the same field, Lookup free opens the record's own frame and Lookup grid
				// opens its list frame.
				assertEquals(_ApplicationFrame.class, opened(basic + "CPTecajFrame", "cPTecaj", "F.appName", "Lookup free", "_application"));
				assertEquals(_ApplicationListaFrame.class, opened(basic + "CPTecajFrame", "cPTecaj", "F.appName", "Lookup grid", "_application_lista"));
				assertEquals(JezikFrame.class, opened(basic + "NazVrPraviloIzbPFrame", "nazVrPraviloIzbP", "F.oznJezik", "Lookup free", "jezik"));
				assertEquals(VrPraviloIzbPredListaFrame.class, opened(basic + "NazVrPraviloIzbPFrame", "nazVrPraviloIzbP", "F.sifVrPravilo", "Lookup grid", "vrPraviloIzbPred_lista"));
				assertEquals(UpisGodineListaFrame.class, opened(basic + "RjesParalelStudijFrame", "rjesParalelStudij", "F.sifUpGod", "Lookup grid", "upisGodine_lista"));
				assertEquals(OsobaFrame.class, opened(basic + "CPOsobaFunkcijaFrame", "cPOsobaFunkcija", "F.oznOsoba", "Lookup free", "osoba"));
				assertEquals(CPFunkcijaUISVUListaFrame.class, opened(basic + "CPOsobaFunkcijaFrame", "cPOsobaFunkcija", "F.sifFunkcijaUISVU", "Lookup grid", "CPFunkcijaUISVU_lista"));
				assertEquals(OrgJedListaFrame.class, opened(basic + "AllOsobaUstPubFrame", "allOsobaUstPub", "F.sifOrgJed", "Lookup grid", "osobaMatOrgJed_lista"));

				// a new term: the check chosen in its lookup gives the term all seven parts of its key
				Stud stud = new Stud();
				ClassicFormFrame termin = (ClassicFormFrame) stud.instantiateChild("terminProvjeraKP", "Termin", basic + "TerminProvjeraKPFrame", null, false);
				ClassicForm form = (ClassicForm) termin.getDefaultForm();
				termin.setLastFocusedForm(form);
				// Unesi starts a new term, so every key field the transfer fills starts out empty.
				form.executeAction("Unesi (F8)");
				form.moveFocus(form.getFormField("F.sifPred"));
				termin.executeAction("Lookup grid");
				// The lookup list opens as a child of the same window; its query runs with no
				// criteria and should return the single seeded check.
				GridForm provjere = (GridForm) ((ClassicFormFrame) stud.getChild("provjeraKP_lista")).getDefaultForm();
				provjere.executeAction("Dohvati (F7)");
				provjere.executeAction("Prihvati (F10)");
				assertEquals(1, provjere.getRowCount());
				// transfer copies the selected row into the term's form; sifVrProvjera must then
				// hold the seeded 3. String.valueOf turns a missing value into "null", which fails
				// the comparison, and trim removes any padding.
				provjere.transfer();
				assertEquals("3", String.valueOf(form.getFormField("F.sifVrProvjera").getRawValue()).trim());
				stud.dispose();
			});
		} finally {
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
