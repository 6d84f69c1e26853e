package isvu.app.standalone.gui.form.basic;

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
import java.sql.ResultSet;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Zavodska, "Katalozi" -> "Dvorana", Unesi (F8): the form fills the institution itself, which is
 * also the first part of the optional centre's key; a hall entered without a centre is written.
 */
class DvoranaFormTest {

	@TempDir
	Path dir;

	@Test
	void aHallWithoutACentreIsEntered() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			Globals.temUstanova.sifOrgJed.setValue(1);
			Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
			conn.createStatement().executeUpdate("INSERT INTO tipDvorana (oznTipDvorana, opisTipDvorana) VALUES ('P', 'Predavaonica')");
			SwingUtilities.invokeAndWait(() -> {
				IsvuZavodska zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
				zav.setEnabledMenus(true);
				zav.getMenuItem("Dvorana").doClick();
				ClassicFormFrame frame = (ClassicFormFrame) zav.getChild("dvorana");
				ClassicForm form = (ClassicForm) frame.getDefaultForm();
				form.executeAction("Unesi (F8)");
				form.setValue(form.getFormField("F.sifDvorana"), Integer.valueOf(5));
				form.setValue(form.getFormField("F.oznDvorana"), "D1");
				form.setValue(form.getFormField("F.oznTipDvorana"), "P");
				form.executeAction("Prihvati (F10)");
				zav.dispose();
			});
			ResultSet rs = conn.createStatement().executeQuery("SELECT sifVU, oznDvorana, oznCentarVU FROM dvorana");
			rs.next();
			assertEquals(1, rs.getInt(1));
			assertEquals("D1", rs.getString(2).trim());
			assertEquals(null, rs.getString(3));
		} finally {
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
