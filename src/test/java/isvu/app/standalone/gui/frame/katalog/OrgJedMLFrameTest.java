/*
 * Checks the frame's public-pages action. The test points the database property pnp.javni.URL at a
 * local address and reads the message the program shows when it cannot open a browser. That
 * message must carry the address built from the property, the language and the institution. A
 * window listener records each dialog's text and answers its option pane with OK. The all and text
 * helpers walk the Swing component tree to find the option pane, the action's button and the
 * message labels.
 */
package isvu.app.standalone.gui.frame.katalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuKadrovska;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Kadrovska, "Ustrojstvena jedinica" -> HTML pregled, "Pregled na javnim stranicama": the browser
 * is asked for the organisation structure on the public pages of the unit's institution, at the
 * address of the database property pnp.javni.URL.
 */
class OrgJedMLFrameTest {

	@TempDir
	Path dir;

	/** Kadrovska as its main builds it; the start steps after the window are taken by the test */
	static class Kadrovska extends IsvuKadrovska {
		Kadrovska() {
			super("isvukad");
		}

		@Override
		public void initMain() {
		}
	}

	@Test
	void thePublicPagesButtonOpensTheAddressOfTheSetting() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		AWTEventListener dialogs = e -> {
			// Every opened JDialog is recorded through text before it is answered.
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(text(d));
				// Setting a JOptionPane's value is what closes its dialog, as pressing OK would.
				// Doing it later lets the dialog finish showing first.
				SwingUtilities.invokeLater(() -> all(d, JOptionPane.class).get(0).setValue(Integer.valueOf(JOptionPane.OK_OPTION)));
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "ana").createStatement();
			// The expected address is this base followed by /hr/1/organizacijskastruktura.
			s.executeUpdate("UPDATE _property SET propertyValue = 'http://localhost:18099/javno' WHERE propertyName = 'pnp.javni.URL'");
			// Unit 2 has unit 1 as both sifMatOrgJed and sifNadOrgJed, and 1 is the number in the
			// expected address.
			s.executeUpdate("INSERT INTO orgJed (sifOrgJed, nazOrgJed, kratOrgJed, oznDrzava, sifMatOrgJed, sifNadOrgJed, aktivna) "
					+ "VALUES (2, 'Zavod za fiziku', 'ZAV', 'HR', 1, 1, 'D')");
			s.executeUpdate("INSERT INTO nazOrgJed (sifOrgJed, oznJezik, oznPadez, nazOrgJed) VALUES (2, 'hr', 'no', 'Zavod za fiziku')");
			SwingUtilities.invokeAndWait(() -> {
				Kadrovska kadrovska = new Kadrovska();
				new TemUstanovaTreeDialog(kadrovska);
				kadrovska.setEnabledMenus(true);
				kadrovska.getMenuItem("Ustrojstvena jedinica").doClick();
				OrgJedMLFrame frame = (OrgJedMLFrame) kadrovska.getChild("orgJed");
				ClassicForm jedinica = frame.orgJedForm;
				jedinica.executeAction("Dohvati (F7)");
				// The code is entered as a query criterion, so accepting fetches unit 2 alone.
				jedinica.moveFocusByMouse(jedinica.getFormField("F.sifOrgJed"));
				jedinica.getFormField("F.sifOrgJed").setRawValue("2");
				jedinica.executeAction("Prihvati (F10)");
				// The action is found by its label among all buttons inside the frame. get throws
				// if no button carries the label.
				all(frame, AbstractButton.class).stream().filter(b -> OrgJedMLFrame.HTMLVIEWJAVNO_MENU_ITEM.equals(b.getText()))
						.findFirst().get().doClick();
				kadrovska.dispose();
			});
			// this machine has no browser: the program says so, with the address it asked for
			assertEquals(1, messages.size(), messages.toString());
			// text joins the labels with no separator, so the message runs straight from "adresu"
			// into the address.
			assertTrue(messages.get(0).startsWith("Nije mogu\u0107e otvoriti preglednik za adresu"
					+ "http://localhost:18099/javno/hr/1/organizacijskastruktura"), messages.get(0));
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * Depth-first search that includes c itself, with a parent listed before its children. It only
	 * descends through Container.getComponents.
	 */
	static <T> List<T> all(Component c, Class<T> kind) {
		List<T> found = new ArrayList<>();
		if (kind.isInstance(c)) found.add(kind.cast(c));
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) found.addAll(all(child, kind));
		}
		return found;
	}

	/** the text a message dialog shows */
	static String text(Container c) {
		// Labels come first, those without text skipped, then text components, all joined without
		// separators and trimmed at the ends.
		StringBuilder text = new StringBuilder();
		for (JLabel l : all(c, JLabel.class)) if (l.getText() != null) text.append(l.getText());
		for (JTextComponent t : all(c, JTextComponent.class)) text.append(t.getText());
		return text.toString().trim();
	}
}
