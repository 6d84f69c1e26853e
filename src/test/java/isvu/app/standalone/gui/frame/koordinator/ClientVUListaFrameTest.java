/*
 * Seeds two computers of institution 1, both with status Z, then opens the Koordinator frame
 * Računalo and fetches them. It switches to the list view and applies one side-bar action to each
 * row. Finally it reads both rows back to check that one was allowed and the other refused. obradi
 * and red work on the frame registered as clientvu_lista, which exists only after the frame's List
 * action.
 */
package isvu.app.standalone.gui.frame.koordinator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.nio.file.Path;
import java.sql.Statement;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Koordinator, Ra\u010dunalo -> "Ra\u010dunalo": in the list of the institution's computers "Propusti IP adrese"
 * allows the address chosen and "Odbij IP adrese" refuses another, which the list shows after its refetch.
 */
class ClientVUListaFrameTest {

	@TempDir
	Path dir;

	@Test
	void oneAddressIsAllowedAndAnotherRefused() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "ana").createStatement();
			// Both rows start with the same status, so any difference at the end comes from the
			// two actions.
			s.executeUpdate("INSERT INTO clientVU (sifVU, IP, opis, status) VALUES (1, '10.0.0.1', 'Referada', 'Z')");
			s.executeUpdate("INSERT INTO clientVU (sifVU, IP, opis, status) VALUES (1, '10.0.0.2', 'Knji\u017enica', 'Z')");
			SwingUtilities.invokeAndWait(() -> {
				ParamUstanovaMDFrameTest.Koordinator koordinator = new ParamUstanovaMDFrameTest.Koordinator();
				new TemUstanovaTreeDialog(koordinator);
				koordinator.setEnabledMenus(true);
				koordinator.getMenuItem("Ra\u010dunalo").doClick();
				ClassicFormFrame frame = (ClassicFormFrame) koordinator.getChild("clientVU");
				frame.getDefaultForm().executeAction("Dohvati (F7)");
				frame.getDefaultForm().executeAction("Prihvati (F10)");
				// Opens the list child frame; the helpers look it up by name each time they need
				// it.
				frame.executeAction("List");
				// Rows 0 and 1 are taken to be the addresses in the order seeded, and the final
				// check relies on that order too.
				obradi(koordinator, 0, "Propusti IP adrese");
				obradi(koordinator, 1, "Odbij IP adrese");
				GridForm lista = (GridForm) ((ClassicFormFrame) koordinator.getChild("clientvu_lista")).getDefaultForm();
				// P Propu\u0161tena, O Odbijena
				assertEquals("10.0.0.1 P, 10.0.0.2 O", red(lista, 0) + ", " + red(lista, 1));
				koordinator.dispose();
			});
		} finally {
			System.setProperty("user.home", home);
		}
	}

	/** the row of the list chosen and the side bar's action on it */
	static void obradi(ParamUstanovaMDFrameTest.Koordinator koordinator, int row, String action) {
		ClassicFormFrame lista = (ClassicFormFrame) koordinator.getChild("clientvu_lista");
		((GridForm) lista.getDefaultForm()).getTablePanel().setRowSelectionInterval(row, row);
		ParamUstanovaMDFrameTest.all(lista, AbstractButton.class).stream().filter(b -> action.equals(b.getText())).findFirst().get().doClick();
	}

	/** the address and the status a row of the list shows */
	static String red(GridForm lista, int row) {
		// Both values are trimmed because char columns come back padded.
		return lista.getString(lista.getFormField("F.IP"), row).trim() + " " + lista.getString(lista.getFormField("F.status"), row).trim();
	}
}
