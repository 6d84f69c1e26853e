/*
 * Seeds two written-exam groups dated today: one for the signed-in institution 1 and one for
 * institution 2. It then fetches them through the Zavodska form "Raspored za pismeni ispit". The
 * count of fetched rows and the code on the current row are copied out of the event thread in an
 * array and checked after it returns.
 */
package isvu.app.standalone.gui.form.ispit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuZavodska;
import isvu.app.standalone.gui.util.Globals;

import java.nio.file.Path;
import java.sql.Connection;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Zavodska, "Raspored za pismeni ispit", Dohvati (F7), Prihvati (F10): the written-exam groups of
 * the institution the user works for are shown, those of another institution are not.
 */
class IspitGrupaPismeniFormTest {

	@TempDir
	Path dir;

	@Test
	void onlyTheGroupsOfTheUsersInstitutionAreShown() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			// Institution 1 is the one the form restricts its fetch to.
			Globals.temUstanova.sifOrgJed.setValue(1);
			Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
			// Institution 2 has to exist so that group 12 can refer to it.
			conn.createStatement().executeUpdate("INSERT INTO orgJed (sifOrgJed, nazOrgJed) VALUES (2, 'Druga ustanova')");
			conn.createStatement().executeUpdate("INSERT INTO ispitGrupaPismeni (sifIspitGrupa, sifVU, datumRok, vrstaIspita) "
					+ "VALUES (11, 1, TODAY, 'P'), (12, 2, TODAY, 'P')");
			int[] shown = new int[2];
			SwingUtilities.invokeAndWait(() -> {
				IsvuZavodska zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
				zav.setEnabledMenus(true);
				zav.getMenuItem("Raspored za pismeni ispit").doClick();
				ClassicFormFrame frame = (ClassicFormFrame) zav.getChild("ispitRaspPism");
				ClassicForm form = (ClassicForm) frame.getDefaultForm();
				form.executeAction("Dohvati (F7)");
				form.executeAction("Prihvati (F10)");
				shown[0] = form.getTotalTupleCount();
				// The cast reaches the form's own field for the current row's group code, and
				// after the fetch that row is the first and only one.
				shown[1] = ((IspitGrupaPismeniForm) form).ispitGrupaPismeni.sifIspitGrupa.getIntValue();
				zav.dispose();
			});
			assertEquals(1, shown[0]);
			assertEquals(11, shown[1]);
		} finally {
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
