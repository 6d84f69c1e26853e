package isvu.app.standalone.gui.form.kadrovska;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuKadrovska;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Kadrovska, "Osoba" -> "Osoba", Unesi (F8): the code typed as a new person's "Matična ustanova"
 * (sifMatUstanova) finds the institution, whose name shows beside it.
 */
class OsobaFormTest {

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
	void theHomeInstitutionOfANewPersonIsFound() throws Exception {
		System.setProperty("user.home", dir.toString());
		GUIApplicationContext.initGUI();
		StandaloneInformixConnectionTest.signIn(dir, "ana");
		SwingUtilities.invokeAndWait(() -> {
			Kadrovska kadrovska = new Kadrovska();
			new TemUstanovaTreeDialog(kadrovska);
			kadrovska.setEnabledMenus(true);
			kadrovska.getMenuItem("Osoba").doClick();
			FreeForm form = (FreeForm) ((FormFrame) kadrovska.getChild("osoba")).getForm("osoba");
			form.executeAction("Unesi (F8)");
			form.moveFocus(form.getFormField("F.sifMatUstanova"));
			form.setValue(form.getFormField("F.sifMatUstanova"), Integer.valueOf(1));
			form.moveFocus(form.getFormField("F.sifIzmjenaUstanova"));
			assertEquals("Ogledna ustanova", form.getFormField("F.osobaMatOrgJedNazOrgJed").getRawValue().toString().trim());
			kadrovska.dispose();
		});
	}
}
