/*
 * Opens two subject screens as lookups from IsvuPDS screens, on the event thread, after seeding
 * one subject and its year row over a connection signed in as a named user. open enables the menus
 * and clicks an entry, lookup puts the screen's head form into query mode with the focus on
 * F.sifPred and opens the named lookup, and query runs the default fetch. Each lookup screen is
 * then taken from the main frame by name, queried, and checked for the subject. user.home, the
 * dialog listener and the look-and-feel are restored in finally.
 */
package isvu.app.standalone.gui.frame.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuPDS;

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
 * The subject screens of form.basic as PDS screens open them: the subject-in-year list
 * (PredAkGodListaFrame) from "Popis studenata po grupama" and the subject (PredFrame) from "Dozvole
 * djelatnicima za predmet", both as lookups of the subject code; each queries the stand-in
 * database and shows the subject.
 */
class PredFrameTest {

	@TempDir
	Path dir;

	@Test
	void theListAndTheLookupOpenAndFindTheSubject() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// Every dialog that opens is recorded and disposed, and the test expects none.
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
			// Subject 77 and its year row are the one row each query has to return.
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, polazeSe) VALUES (77, 'Matematika 1', 'MAT1', 1, 'D')");
			s.executeUpdate("INSERT INTO predAkGod (sifPred, akGodina, deaktivacijaOslob) VALUES (77, 2024, 'N')");

			SwingUtilities.invokeAndWait(() -> {
				IsvuPDS pds = new IsvuPDS(conn, DbManager.getDefaultToolkit());

				lookup(open(pds, "Popis studenata po grupama", "studGrupaZaNast"), "Lista - Predmet u akademskoj godini");
				// The lookup opened predAkGod_lista as a child of the same main frame, which is
				// why it is looked up by name on pds.
				GridForm lista = (GridForm) ((ClassicFormFrame) pds.getChild("predAkGod_lista")).getDefaultForm();
				query(lista);
				assertEquals(1, lista.getRowCount());
				// getValue reads row 0 of the grid in the column of F.predKratPred.
				assertEquals("MAT1", String.valueOf(lista.getValue(lista.getFormField("F.predKratPred"), 0)).trim());

				pds.dispose();

				// a lookup opens modal over its screen, so the next screen starts in a fresh window
				pds = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				lookup(open(pds, "Dozvole djelatnicima za predmet", "djelatDozvPred"), "Predmet");
				ClassicForm pred = (ClassicForm) ((ClassicFormFrame) pds.getChild("pred")).getDefaultForm();
				query(pred);
				assertEquals("Matematika 1", pred.getFormField("F.nazPred").getRawValue().toString().trim());
				// The institution's name is not among the inserts above, so it comes from the
				// signed-in database itself.
				assertEquals("Ogledna ustanova", pred.getFormField("F.orgJedNazOrgJed").getRawValue().toString().trim());
				pds.dispose();
			});
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/** the menu entry's screen, opened as a click on it opens it */
	static ClassicFormFrame open(ApplicationFrame main, String menuEntry, String name) {
		// doClick on a disabled menu item fires no action, so the menus are enabled before the
		// click.
		main.setEnabledMenus(true);
		main.getMenuItem(menuEntry).doClick();
		return (ClassicFormFrame) main.getChild(name);
	}

	/** the lookup of the head form's subject code, as its pop-up menu entry opens it while the code is being typed */
	static void lookup(ClassicFormFrame frame, String menu) {
		ClassicForm glava = (ClassicForm) frame.getDefaultForm();
		// Marking the head as the last focused form makes the frame's lookup act on that form.
		frame.setLastFocusedForm(glava);
		// Dohvati puts the head into query mode, so F.sifPred takes input as it does while a code
		// is being typed.
		glava.executeAction("Dohvati (F7)");
		glava.moveFocus(glava.getFormField("F.sifPred"));
		frame.openLookupByMouse(menu);
	}

	/** the default query, as Dohvati (F7) and Prihvati (F10) run it */
	static void query(ClassicForm form) {
		// Dohvati with no criteria followed by Prihvati runs the form's query unfiltered.
		form.executeAction("Dohvati (F7)");
		form.executeAction("Prihvati (F10)");
	}
}
