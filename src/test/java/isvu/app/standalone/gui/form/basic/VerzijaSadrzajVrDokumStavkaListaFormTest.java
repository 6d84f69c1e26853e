/*
 * Drives one IsvuStud screen inside this JVM against the database that
 * StandaloneInformixConnectionTest.signIn prepares in the temporary folder. A document kind and an
 * active content version are inserted over JDBC, and the screen is worked on the event thread. The
 * saved item is then read back through the same statement. The user's home and the look and feel
 * are global to the JVM, so both are saved first and put back in the finally block.
 */
package isvu.app.standalone.gui.form.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.frame.basic.VerzijaSadrzajVrDokumStavkaMDFrame;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IsvuStud, "Verzija sadrzaj vr dokum stavka": the first item of a content version that has none
 * yet is entered in the list under its header (Dohvati (F7), then Unesi (F8) in the list) and saved
 * with the header's key.
 */
class VerzijaSadrzajVrDokumStavkaListaFormTest {

	/**
	 * JUnit creates a new folder for the test and deletes it afterwards; it serves both as
	 * user.home and as the folder signIn builds the database in.
	 */
	@TempDir
	Path dir;

	/** the application as its main builds it; the start steps after the window are taken by the test */
	static class Stud extends IsvuStud {
		Stud() {
			super(IsvuStud.APP_NAME);
		}

		/**
		 * Left empty so that creating a Stud builds only the window; the test then takes the
		 * dialog and menu steps itself.
		 */
		@Override
		public void initMain() {
		}
	}

	@Test
	void theFirstItemOfAHeaderIsSaved() throws Exception {
		// setProperty returns the value it replaces, which the finally block puts back; had
		// user.home been unset, that restore would throw NullPointerException.
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Statement s = conn.createStatement();
			// Document kind 7 and content version 3 pointing to it, with no items yet, which is
			// the case under test; the row read back at the end must carry 7 as its document kind.
			s.executeUpdate("INSERT INTO vrDokum (sifVrDokum, nazVrDokum) VALUES (7, 'Diploma')");
			s.executeUpdate("INSERT INTO verzijaSadrzajVrDokum (idVerzijaSadrzaj, sifVrDokum, aktivna) VALUES (3, 7, 'D')");
			// invokeAndWait blocks until the block has run on the event thread; an assertion
			// failing inside comes back wrapped in InvocationTargetException and still fails the
			// test.
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Verzija sadrzaj vr dokum stavka").doClick();
				VerzijaSadrzajVrDokumStavkaMDFrame frame = (VerzijaSadrzajVrDokumStavkaMDFrame) stud.getChild("verzijaSadrzajVrDokumStavkaMD");
				ClassicForm glava = (ClassicForm) frame.getDefaultForm();
				// Dohvati followed by Prihvati with nothing typed runs the header's query without
				// criteria, so the header shows the version inserted above.
				glava.executeAction("Dohvati (F7)");
				glava.executeAction("Prihvati (F10)");
				GridForm lista = (GridForm) frame.getForm("verzijaSadrzajVrDokumStavkaLista");
				lista.executeAction("Unesi (F8)");
				// The table's current editor; it is null when Unesi left no cell in edit, which
				// the next assertion reports.
				JTextComponent sifStavka = (JTextComponent) lista.getTablePanel().getEditorComponent();
				assertNotNull(sifStavka, "the list opens no row to type into");
				sifStavka.setText("1");
				// Only the item number is typed: the row can have idVerzijaSadrzaj 3 and
				// sifVrDokum 7 only if the list takes them from its header.
				lista.executeAction("Prihvati (F10)");
				stud.dispose();
			});
			// The statement runs after invokeAndWait returns, so the save done on the event thread
			// is finished; "1 7" is item 1 under document kind 7.
			ResultSet rs = s.executeQuery("SELECT sifStavka, sifVrDokum FROM verzijaSadrzajVrDokumStavka WHERE idVerzijaSadrzaj = 3");
			assertTrue(rs.next());
			assertEquals("1 7", rs.getInt(1) + " " + rs.getInt(2));
		} finally {
			// Restored in finally so that later tests in the same JVM find the look and feel and
			// home as they were.
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
