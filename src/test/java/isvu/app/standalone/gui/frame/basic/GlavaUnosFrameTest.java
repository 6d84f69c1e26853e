package isvu.app.standalone.gui.frame.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Studentska referada's plain screens of heads whose lists are elsewhere: "Završetak studija vezano
 * uz smjer i ak.godinu" and "Rezervacija glava", Unesi (F8): a head entered is saved on Prihvati
 * (F10), Dohvati (F7) by its key finds it again and Obriši (F3) deletes it.
 */
class GlavaUnosFrameTest {

	@TempDir
	Path dir;

	/** the application as its main builds it; the start steps after the window are taken by the test */
	static class Stud extends IsvuStud {
		Stud() {
			super(IsvuStud.APP_NAME);
		}

		@Override
		public void initMain() {
		}
	}

	/** a click into the field (leaving the one before, as the form checks it) and the text typed there */
	static void type(ClassicForm form, String field, String text) {
		form.moveFocusByMouse(form.getFormField(field));
		form.getFormField(field).setRawValue(text);
	}

	static String value(ClassicForm form, String field) {
		return String.valueOf(form.getFormField(field).getRawValue()).trim();
	}

	/** the screen's form opened from the menu, a head with these fields entered and found again by the first */
	static ClassicForm enterAndFind(Stud stud, String menu, String name, String... fields) {
		stud.getMenuItem(menu).doClick();
		ClassicForm form = (ClassicForm) ((FormFrame) stud.getChild(name)).getDefaultForm();
		form.executeAction("Unesi (F8)");
		for (int i = 0; i < fields.length; i += 2) type(form, fields[i], fields[i + 1]);
		form.executeAction("Prihvati (F10)");
		form.executeAction("Dohvati (F7)");
		type(form, fields[0], fields[1]);
		form.executeAction("Prihvati (F10)");
		assertEquals(1, form.getTotalTupleCount());
		for (int i = 0; i < fields.length; i += 2) assertEquals(fields[i + 1], value(form, fields[i]));
		return form;
	}

	/** the head shown deleted, and not found again by the first of its fields */
	static void delete(ClassicForm form, String... fields) {
		form.executeAction("Obri\u0161i (F3)");
		form.executeAction("Dohvati (F7)");
		type(form, fields[0], fields[1]);
		form.executeAction("Prihvati (F10)");
		assertEquals(0, form.getTotalTupleCount());
	}

	@Test
	void headsAreEnteredFoundAgainAndDeleted() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		// the question before a deletion is answered "Da"; any other dialog is a fault
		List<String> messages = new ArrayList<>();
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				if ("Potvrda brisanja".equals(d.getTitle())) {
					((JOptionPane) d.getContentPane().getComponent(0)).setValue("Da");
				} else {
					messages.add(d.getTitle());
					SwingUtilities.invokeLater(d::dispose);
				}
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			conn.createStatement().executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer) VALUES (1, 7, 'Ra\u010dunovodstvo')");
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				String[] head = {"F.sifVU", "1", "F.sifSmjer", "7", "F.akGodina", "2025"};
				delete(enterAndFind(stud, "Zavr\u0161etak studija vezano uz smjer i ak.godinu", "diplSmjerGlava", head), head);
				// a reservation is numbered by the database
				String[] rezervacija = {"F.sifVU", "1", "F.napomena", "Ispit"};
				ClassicForm form = enterAndFind(stud, "Rezervacija glava", "rezervacijaGlava", rezervacija);
				assertEquals("1", value(form, "F.sifRezervacija"));
				delete(form, rezervacija);
				stud.dispose();
			});
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
