/*
 * Drives the Zavodska window through its menus and form actions on the Swing event thread, against
 * a freshly signed-in test database, then checks the rows written with plain SQL. Each test points
 * user.home at a temporary directory and saves the look and feel, and restores both in finally so
 * later tests start as before. The first test enters a hall with no centre and reads back its
 * institution and centre. The second saves a booking criterion and counts the free quarter-hour
 * slots the frame offers against one reservation.
 */
package isvu.app.standalone.gui.form.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuZavodska;
import isvu.app.standalone.gui.frame.raspored.KriterijRezervacijeMDFrame;
import isvu.app.standalone.gui.util.Globals;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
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
		// setProperty returns the previous value, which is kept here so the finally block can put
		// it back.
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			// The form fills the hall's sifVU from this value, which is why the row read below
			// must have 1.
			Globals.temUstanova.sifOrgJed.setValue(1);
			Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
			// A hall type row, so that the code P set on the form refers to an existing type.
			conn.createStatement().executeUpdate("INSERT INTO tipDvorana (oznTipDvorana, opisTipDvorana) VALUES ('P', 'Predavaonica')");
			// The whole window session runs on the event dispatch thread and the test waits for
			// it; an assertion error or exception inside surfaces from invokeAndWait and fails the
			// test.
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
				// No centre field is set before accepting, so the written row should carry no
				// centre.
				form.executeAction("Prihvati (F10)");
				zav.dispose();
			});
			// Only one hall is entered, so the first row is the one just written.
			ResultSet rs = conn.createStatement().executeQuery("SELECT sifVU, oznDvorana, oznCentarVU FROM dvorana");
			rs.next();
			assertEquals(1, rs.getInt(1));
			// trim drops any padding that a fixed-width column returns with the value.
			assertEquals("D1", rs.getString(2).trim());
			assertEquals(null, rs.getString(3));
		} finally {
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * "Kriterij rezervacije": a criterion saved with its working hours (getSatUInt), "Traži" lists the halls
	 * free in them on the day (slobodnaDvorana), and not a hall reserved for those hours that day.
	 */
	@Test
	void theFreeHallsOfACriterionAreFound() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Globals.temUstanova.sifOrgJed.setValue(1);
			// Two halls of institution 1: hall 6 gets the reservation below and hall 5 stays free.
			conn.createStatement().executeUpdate("INSERT INTO dvorana (sifDvorana, sifVU, oznDvorana) VALUES (5, 1, 'D1'), (6, 1, 'D2')");
			conn.createStatement().executeUpdate("INSERT INTO rezervacija (sifRezervacija, sifVU, sifDvorana, satOd, satDo) "
					+ "VALUES (0, 1, 6, DATETIME(08:00) HOUR TO MINUTE, DATETIME(12:00) HOUR TO MINUTE)");
			PreparedStatement ps = conn.prepareStatement("INSERT INTO rezervacijaStavke (sifRezervacija, datumRezervacija) VALUES (1, ?)");
			ps.setDate(1, java.sql.Date.valueOf("2026-12-14"));
			ps.executeUpdate();
			// A one-element array lets the lambda pass its result out, since a local it assigned
			// would have to be effectively final.
			int[] found = new int[1];
			SwingUtilities.invokeAndWait(() -> {
				KriterijRezervacijeMDFrame frame = (KriterijRezervacijeMDFrame) new IsvuZavodska(conn, DbManager.getDefaultToolkit())
						.instantiateChild("kriterijRezervacijeMD", "Kriterij rezervacije", KriterijRezervacijeMDFrame.class.getName(), null, false);
				ClassicForm form = (ClassicForm) frame.getDefaultForm();
				form.executeAction("Unesi (F8)");
				// Clicking into the field first and then typing raw text mimics the user, so the
				// form checks each field as it is left.
				form.moveFocusByMouse(form.getFormField("F.satDo"));
				form.getFormField("F.satDo").setRawValue("12:00");
				form.moveFocusByMouse(form.getFormField("F.trajanjeRez"));
				// A 60-minute duration spans four quarters, so the last start, 44, ends at 44 + 4
				// = 48.
				form.setValue(form.getFormField("F.trajanjeRez"), Short.valueOf((short) 60));
				form.setValue(form.getFormField("F.datumRezOd"), java.sql.Date.valueOf("2026-12-14"));
				form.executeAction("Prihvati (F10)");
				found[0] = frame.ponudiDvorane();
			});
			// 08:00 to 12:00 in quarters: the starts 32 to 44 of the free hall, each up to 48
			assertEquals(13, found[0]);
			ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*), MIN(vrijemeOd), MAX(vrijemeDo) FROM slobodnaDvoranaTMP WHERE sifDvorana = 5");
			rs.next();
			assertEquals(13, rs.getInt(1));
			assertEquals(32, rs.getInt(2));
			assertEquals(48, rs.getInt(3));
		} finally {
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
