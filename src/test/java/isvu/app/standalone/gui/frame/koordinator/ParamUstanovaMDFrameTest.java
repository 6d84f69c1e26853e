/*
 * Drives the coordinator application's screen for the institution's public-page parameters through
 * Swing, and checks that copying a year's hidden studies writes the expected rows. Rows are first
 * inserted through the connection that signIn returns. Then, on the event thread, the window is
 * built, the year list is read and the copy button is clicked, while a global window listener
 * fills in the copy dialog and answers the dialogs that follow. After the event-thread block, the
 * collected messages are checked and paramVUSmjerPNP is queried for the target year. The listener
 * and user.home are put back in finally, so neither carries over into later tests.
 */
package isvu.app.standalone.gui.frame.koordinator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuAdminKoordinator;
import isvu.app.standalone.gui.form.koordinator.ParamVUAkGodinaPNPListaForm;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Koordinator, "Parametri pregleda podataka o visokom u\u010dili\u0161tu": the study elements that
 * the public pages do not show in an academic year, copied with "Kopiranje studija u drugu ak.
 * godinu" into another year for the public pages and the test, are there in that year.
 */
class ParamUstanovaMDFrameTest {

	@TempDir
	Path dir;

	/** Koordinator as its main builds it; the start steps after the window are taken by the test */
	static class Koordinator extends IsvuAdminKoordinator {
		Koordinator() {
			super("isvukoord");
		}

		/**
		 * Overridden empty, so the steps that would run here do not; the test builds its own
		 * TemUstanovaTreeDialog and enables the menus instead.
		 */
		@Override
		public void initMain() {
		}
	}

	@Test
	void theHiddenStudiesOfAYearAreCopiedIntoAnotherYear() throws Exception {
		// setProperty returns the previous value, which finally puts back.
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// the copy dialog gets the year 2025 and both kinds; the question is answered "Da"
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				// Deferred with invokeLater, so the work runs after the opening event; for a modal
				// dialog, the dialog's own event loop runs the posted task.
				SwingUtilities.invokeLater(() -> {
					List<JOptionPane> pane = all(d, JOptionPane.class);
					// A dialog without a JOptionPane is taken to be the copy dialog; any dialog
					// with one is the question or the closing message.
					if (pane.isEmpty()) {
						// The first text field in the depth-first order of all() takes the target
						// year.
						all(d, JTextField.class).get(0).setText("2025");
						for (JCheckBox b : all(d, JCheckBox.class)) b.setSelected(true);
						// get() throws if no button has exactly this label, which fails the test
						// instead of leaving the dialog open.
						all(d, AbstractButton.class).stream().filter(b -> "Prihvati (F10)".equals(b.getText()))
								.findFirst().get().doClick();
					} else {
						// Every option-pane dialog is recorded, so the list ends up holding the
						// question followed by the result message.
						messages.add(text(d));
						// Setting the value closes the pane: a pane with its own options is a
						// question and gets "Da", while a plain message gets OK_OPTION.
						pane.get(0).setValue(pane.get(0).getOptions() != null ? "Da" : Integer.valueOf(JOptionPane.OK_OPTION));
					}
				});
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "ana").createStatement();
			s.executeUpdate("INSERT INTO paramVUPNP (sifVU, tipParamPNP, prikazNP) VALUES (1, '0', 'D')");
			s.executeUpdate("INSERT INTO paramVUPNP (sifVU, tipParamPNP, prikazNP) VALUES (1, '1', 'D')");
			for (int sifSmjer = 10; sifSmjer <= 12; sifSmjer++) {
				s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, sifTipSmjer) VALUES (1, " + sifSmjer + ", 'Studij " + sifSmjer + "', 1)");
			}
			s.executeUpdate("INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina, zakljucan) VALUES (0, 10, 1, 1, 2024, 'N')");
			s.executeUpdate("INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina, zakljucan) VALUES (0, 10, 1, 1, 2025, 'N')");
			// the public pages hide studies 10 and 11 in 2024; the test already hides 12 in 2025
			s.executeUpdate("INSERT INTO paramVUSmjerPNP (akGodina, sifSmjer, sifVU, tipParamPNP) VALUES (2024, 10, 1, '0')");
			s.executeUpdate("INSERT INTO paramVUSmjerPNP (akGodina, sifSmjer, sifVU, tipParamPNP) VALUES (2024, 11, 1, '0')");
			s.executeUpdate("INSERT INTO paramVUSmjerPNP (akGodina, sifSmjer, sifVU, tipParamPNP) VALUES (2025, 12, 1, '1')");
			// The assertion after the copy click relies on the copy, with both of its dialogs,
			// having finished inside doClick.
			SwingUtilities.invokeAndWait(() -> {
				Koordinator koordinator = new Koordinator();
				new TemUstanovaTreeDialog(koordinator);
				koordinator.setEnabledMenus(true);
				koordinator.getMenuItem("Parametri pregleda podataka o visokom u\u010dili\u0161tu").doClick();
				ParamUstanovaMDFrame frame = (ParamUstanovaMDFrame) koordinator.getChild("paramUstanova");
				frame.ustanovaOPForm.executeAction("Dohvati (F7)");
				frame.ustanovaOPForm.executeAction("Prihvati (F10)");
				// String.valueOf turns null into "null", so a missing value fails the comparison
				// instead of throwing; trim drops any padding.
				assertEquals("0", String.valueOf(frame.paramVUPNPForm.getFormField("F.tipParamPNP").getWrapperField().getString()).trim());
				// the years of the public pages, the newest first: 2025 hides none, 2024 two studies
				ParamVUAkGodinaPNPListaForm godine = frame.paramVUAkGodinaPNPListaForm;
				assertEquals(2, godine.getRowCount());
				assertEquals("2024 2", year(godine, 1));
				// Makes the year list the active form before the frame's button is clicked; row 1,
				// 2024, is still selected from the last year() call.
				godine.setLastFocusedComponent();
				all(frame, AbstractButton.class).stream().filter(b -> ParamUstanovaMDFrame.COPYSSTUDIJPNP.equals(b.getText()))
						.findFirst().get().doClick();
				// Row 0 is 2025, the newest year; studies 10 and 11, copied from 2024, now bring
				// its count to 2.
				assertEquals("2025 2", year(godine, 0));
				koordinator.dispose();
			});
			// Exactly the question and the result message are expected; the list is printed if the
			// check fails.
			assertEquals(2, messages.size(), messages.toString());
			assertEquals("Kopiranje obavljeno!", messages.get(1));
			// Sorted by kind and then by study, so the comparison does not depend on the order
			// rows are stored in.
			ResultSet rs = s.executeQuery("SELECT tipParamPNP, sifSmjer FROM paramVUSmjerPNP WHERE akGodina = 2025 ORDER BY 1, 2");
			List<String> kopirano = new ArrayList<>();
			while (rs.next()) kopirano.add(rs.getString(1).trim() + "/" + rs.getInt(2));
			// 2024's two hidden studies are written for both kinds (0/10, 0/11, 1/10 and 1/11),
			// and the existing 1/12 stays, so the copy adds to the target year.
			assertEquals(List.of("0/10", "0/11", "1/10", "1/11", "1/12"), kopirano);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			System.setProperty("user.home", home);
		}
	}

	/** the year and the number of hidden studies in a row of the year list, which is selected first */
	static String year(ParamVUAkGodinaPNPListaForm godine, int row) {
		// changeSelection with both flags false selects just this row, as a plain click does; the
		// row is then read back through getSelectedRow.
		godine.getTablePanel().changeSelection(row, 0, false, false);
		return String.valueOf(godine.getValue(godine.getFormField("F.akGodina"), godine.getSelectedRow())).trim() + " "
				+ String.valueOf(godine.getValue(godine.getFormField("F.brojStudija"), godine.getSelectedRow())).trim();
	}

	/**
	 * Collects every component of the given kind depth-first, starting with c itself and visiting
	 * each parent before its children.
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
		StringBuilder text = new StringBuilder();
		// Labels without text are skipped; label texts come before text-component texts, and all
		// are joined without separators.
		for (JLabel l : all(c, JLabel.class)) if (l.getText() != null) text.append(l.getText());
		for (JTextComponent t : all(c, JTextComponent.class)) text.append(t.getText());
		return text.toString().trim();
	}
}
