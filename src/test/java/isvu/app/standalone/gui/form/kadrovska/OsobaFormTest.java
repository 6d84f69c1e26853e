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
 * Kadrovska, "Osoba" -> "Osoba", Unesi (F8): two new persons get their codes (without a surname a
 * person is not accepted, the form asks for it), and the code typed as a new person's "Matična
 * ustanova" (sifMatUstanova) finds each of two units that "Ustrojstvena jedinica" entered in a row,
 * whose name shows beside it.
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

		/** the window after the login, with the seed institution taken */
		static Kadrovska start() {
			Kadrovska kadrovska = new Kadrovska();
			new TemUstanovaTreeDialog(kadrovska);
			kadrovska.setEnabledMenus(true);
			return kadrovska;
		}
	}

	@Test
	void twoNewPersonsGetTheirCodes() throws Exception {
		System.setProperty("user.home", dir.toString());
		GUIApplicationContext.initGUI();
		StandaloneInformixConnectionTest.signIn(dir, "ana");
		SwingUtilities.invokeAndWait(() -> {
			Kadrovska kadrovska = Kadrovska.start();
			FreeForm form = form(kadrovska, "Osoba", "osoba");
			for (String ime : new String[] {"Ivana", "Ivo"}) {
				form.executeAction("Unesi (F8)");
				type(form, "F.imeOsoba", ime);
				form.executeAction("Prihvati (F10)");
				assertEquals("Podatak se mora unijeti.", form.getParentFrame().getLastMessageText());
				assertEquals("F.prezOsoba", form.getFocusedField().getName());
				type(form, "F.prezOsoba", "Horvat");
				form.executeAction("Prihvati (F10)");
				// the person at the institution, which the screen enters next
				((FormFrame) kadrovska.getChild("osoba")).getForm("osobaUst").executeAction("Prihvati (F10)");
			}
			form.executeAction("Dohvati (F7)");
			form.executeAction("Prihvati (F10)");
			assertEquals("IH001", form.getFormField("F.oznOsoba").getRawValue());
			form.moveToNext();
			assertEquals("IH002", form.getFormField("F.oznOsoba").getRawValue());
			kadrovska.dispose();
		});
	}

	@Test
	void theHomeInstitutionsOfANewPersonAreFound() throws Exception {
		System.setProperty("user.home", dir.toString());
		GUIApplicationContext.initGUI();
		StandaloneInformixConnectionTest.signIn(dir, "ana");
		SwingUtilities.invokeAndWait(() -> {
			Kadrovska kadrovska = Kadrovska.start();
			FreeForm jedinica = form(kadrovska, "Ustrojstvena jedinica", "orgJed");
			String[] nazivi = {"Zavod za matematiku", "Zavod za fiziku"};
			for (int i = 0; i < nazivi.length; i++) {
				jedinica.executeAction("Unesi (F8)");
				type(jedinica, "F.sifOrgJed", String.valueOf(i + 2));
				type(jedinica, "F.nazML_0", nazivi[i]);
				jedinica.executeAction("Prihvati (F10)");
			}
			FreeForm form = form(kadrovska, "Osoba", "osoba");
			form.executeAction("Unesi (F8)");
			for (int i = 0; i < nazivi.length; i++) {
				form.moveFocus(form.getFormField("F.sifMatUstanova"));
				form.setValue(form.getFormField("F.sifMatUstanova"), Integer.valueOf(i + 2));
				form.moveFocus(form.getFormField("F.sifIzmjenaUstanova"));
				assertEquals(nazivi[i], form.getFormField("F.osobaMatOrgJedNazOrgJed").getRawValue().toString().trim());
			}
			kadrovska.dispose();
		});
	}

	/** a click into the field (leaving the one before, as the form checks it) and the text typed there */
	private static void type(FreeForm form, String field, String text) {
		form.moveFocusByMouse(form.getFormField(field));
		form.getFormField(field).setRawValue(text);
	}

	/** the form of the screen that the menu entry opens */
	private static FreeForm form(Kadrovska kadrovska, String menuEntry, String name) {
		kadrovska.getMenuItem(menuEntry).doClick();
		return (FreeForm) ((FormFrame) kadrovska.getChild(name)).getDefaultForm();
	}
}
