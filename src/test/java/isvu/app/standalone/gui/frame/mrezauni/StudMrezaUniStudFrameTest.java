package isvu.app.standalone.gui.frame.mrezauni;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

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
 * Studentska referada, Student -> Mreža sveučilišta -> "Student iz mreže sveučilišta", Unesi (F8): a
 * student of the network entered with ESI and name is saved on Prihvati (F10) and shown with the
 * student of the system who has the same ESI; Dohvati (F7) by the ESI finds the student again.
 */
class StudMrezaUniStudFrameTest {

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

	@Test
	void aNetworkStudentIsSavedAndFoundAgain() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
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
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('0001000001', 'Ana', 'Kova\u010d', 1)");
			s.executeUpdate("INSERT INTO studESI (sifStudESI, ESI, JMBAG) VALUES (0, 'urn.esi.hr.0001000001', '0001000001')");
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Student iz mre\u017ee sveu\u010dili\u0161ta").doClick();
				ClassicForm form = (ClassicForm) ((StudMrezaUniStudFrame) stud.getChild("studMrezaUniStud")).getDefaultForm();
				form.executeAction("Unesi (F8)");
				type(form, "F.ESI", "urn.esi.hr.0001000001");
				type(form, "F.imeStud", "Ana");
				type(form, "F.prezStud", "Kova\u010d");
				type(form, "F.datRodj", "01.02.2003");
				form.executeAction("Prihvati (F10)");
				assertEquals("1", value(form, "F.sifStudMrezaUni"));
				assertEquals("0001000001", value(form, "F.JMBAG"));
				form.executeAction("Dohvati (F7)");
				type(form, "F.ESI", "urn.esi.hr.0001000001");
				form.executeAction("Prihvati (F10)");
				assertEquals(1, form.getTotalTupleCount());
				assertEquals("Kova\u010d", value(form, "F.prezStud"));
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
