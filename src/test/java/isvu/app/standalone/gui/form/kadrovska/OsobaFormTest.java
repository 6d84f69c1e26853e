/*
 * Works the Kadrovska person screen, where the person form and its osobaUst form share one frame;
 * accepting a person leads on to entering that person's employment there. Each test signs in
 * afresh with the AAI settings that signInWithAAI inserts, then opens the window through
 * Kadrovska.start. It types through small helpers that click into a field before setting its text,
 * so the form checks the field being left, as a user's click would make it do. Results are read
 * back after the event-thread session is over, using the statement that signInWithAAI returns.
 */
package isvu.app.standalone.gui.form.kadrovska;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuKadrovska;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Kadrovska, "Osoba" -> "Osoba", Unesi (F8): two new persons get their codes (without a surname a
 * person is not accepted, the form asks for it) and, where the institution keeps its AAI directory
 * through the system, electronic identities with distinct UIDs and e-mails (a UID typed over the
 * generated one keeps the login's domain); the code typed as a new person's "Matična ustanova"
 * (sifMatUstanova) finds each of two units that "Ustrojstvena jedinica" entered in a row, whose name
 * shows beside it; a new person with the OIB of a person already there is not entered again: the
 * screen offers that person's employment instead, and a new OIB is accepted.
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
			// The dialog is built only for what its constructor does to the window; the reference
			// is dropped.
			new TemUstanovaTreeDialog(kadrovska);
			kadrovska.setEnabledMenus(true);
			return kadrovska;
		}
	}

	@Test
	void twoNewPersonsGetTheirCodesAndElectronicIdentities() throws Exception {
		System.setProperty("user.home", dir.toString());
		GUIApplicationContext.initGUI();
		Statement s = signInWithAAI(dir);
		SwingUtilities.invokeAndWait(() -> {
			Kadrovska kadrovska = Kadrovska.start();
			FreeForm form = form(kadrovska, "Osoba", "osoba");
			for (String ime : new String[] {"Ivana", "Ivo"}) {
				form.executeAction("Unesi (F8)");
				type(form, "F.imeOsoba", ime);
				form.executeAction("Prihvati (F10)");
				// The first accept, without a surname, is refused: the message is shown in the
				// frame and the focus moves to the surname field.
				assertEquals("Podatak se mora unijeti.", form.getParentFrame().getLastMessageText());
				assertEquals("F.prezOsoba", form.getFocusedField().getName());
				type(form, "F.prezOsoba", "Horvat");
				form.executeAction("Prihvati (F10)");
				// the person at the institution, which the screen enters next, with the identity's UID typed for the second
				FreeForm osobaUst = (FreeForm) ((FormFrame) kadrovska.getChild("osoba")).getForm("osobaUst");
				if (ime.equals("Ivo")) {
					type(osobaUst, "F.AAIuid", "ivo.horvat");
					// Clicking into the e-mail field leaves the UID field, so the typed UID is
					// taken before the employment is accepted.
					osobaUst.moveFocusByMouse(osobaUst.getFormField("F.emailOsobaUst"));
				}
				osobaUst.executeAction("Prihvati (F10)");
			}
			form.executeAction("Dohvati (F7)");
			form.executeAction("Prihvati (F10)");
			assertEquals("IH001", form.getFormField("F.oznOsoba").getRawValue());
			// After the fetch, the first row is Ivana, the first person entered; moving on shows
			// Ivo.
			form.moveToNext();
			assertEquals("IH002", form.getFormField("F.oznOsoba").getRawValue());
			kadrovska.dispose();
		});
		ResultSet rs = s.executeQuery("SELECT AAIuid, AAIkorisnickaOznaka, emailOsobaUst FROM osobaUst ORDER BY oznOsoba");
		rs.next();
		// For the first person, the UID, the login and the e-mail are all generated from the same
		// name part.
		assertEquals("ihorvat ihorvat@ogledna.hr ihorvat@ogledna.hr", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
		rs.next();
		// The login follows the typed UID with the first login's domain, while the e-mail stays
		// generated and gets a 2 so it differs from the first person's.
		assertEquals("ivo.horvat ivo.horvat@ogledna.hr ihorvat2@ogledna.hr", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
	}

	@Test
	void aNewPersonWithTheOibOfAnotherIsNotEnteredAgain() throws Exception {
		System.setProperty("user.home", dir.toString());
		GUIApplicationContext.initGUI();
		Statement s = signInWithAAI(dir);
		// An existing Ivo Horvat, IH001, who holds the OIB that the first new entry reuses.
		s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, oib, sifIzmjenaUstanova) VALUES ('IH001', 'Ivo', 'Horvat', '12345678903', 1)");
		List<String> pitanja = new ArrayList<>();
		// Every JOptionPane that opens is answered with Da; setting the pane's value is what
		// closes a dialog built around it, so the event thread goes on.
		AWTEventListener potvrda = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				pitanja.add(d.getTitle());
				for (Component c : d.getContentPane().getComponents()) {
					if (c instanceof JOptionPane) ((JOptionPane) c).setValue("Da");
				}
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(potvrda, AWTEvent.WINDOW_EVENT_MASK);
		try {
			SwingUtilities.invokeAndWait(() -> {
				Kadrovska kadrovska = Kadrovska.start();
				FreeForm form = form(kadrovska, "Osoba", "osoba");
				FreeForm osobaUst = (FreeForm) ((FormFrame) kadrovska.getChild("osoba")).getForm("osobaUst");
				// the person already there is shown, with her employment to enter; a new one is entered first
				novaOsoba(form, "12345678903");
				// No accept on the person form comes before this one, so leaving the OIB field is
				// what brought up the existing person and the question; this accept enters IH001's
				// employment.
				osobaUst.executeAction("Prihvati (F10)");
				novaOsoba(form, "69113509389");
				form.executeAction("Prihvati (F10)");
				osobaUst.executeAction("Prihvati (F10)");
				kadrovska.dispose();
			});
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(potvrda);
		}
		// Exactly one question opened during the run: the offer to enter the existing person's
		// employment.
		assertEquals(List.of("Unos zaposlenja osobe u ustanovi"), pitanja);
		ResultSet rs = s.executeQuery("SELECT oznOsoba, oib FROM osoba WHERE prezOsoba = 'Horvat' ORDER BY 1");
		rs.next();
		assertEquals("IH001 12345678903", rs.getString(1) + " " + rs.getString(2));
		rs.next();
		assertEquals("IH002 69113509389", rs.getString(1) + " " + rs.getString(2));
		// Only two Horvat rows exist, so the repeated OIB did not add a person.
		assertEquals(false, rs.next());
		rs = s.executeQuery("SELECT oznOsoba FROM osobaUst WHERE sifUstanova = 1 ORDER BY 1");
		// Both the existing person and the new one now have an employment at institution 1.
		assertEquals(true, rs.next() && rs.getString(1).equals("IH001") && rs.next() && rs.getString(1).equals("IH002"));
	}

	@Test
	void theHomeInstitutionsOfANewPersonAreFound() throws Exception {
		System.setProperty("user.home", dir.toString());
		GUIApplicationContext.initGUI();
		signInWithAAI(dir);
		SwingUtilities.invokeAndWait(() -> {
			Kadrovska kadrovska = Kadrovska.start();
			FreeForm jedinica = form(kadrovska, "Ustrojstvena jedinica", "orgJed");
			String[] nazivi = {"Zavod za matematiku", "Zavod za fiziku"};
			for (int i = 0; i < nazivi.length; i++) {
				jedinica.executeAction("Unesi (F8)");
				// Codes 2 and 3 keep clear of unit 1, which the sign-in already has.
				type(jedinica, "F.sifOrgJed", String.valueOf(i + 2));
				type(jedinica, "F.nazML_0", nazivi[i]);
				jedinica.executeAction("Prihvati (F10)");
			}
			FreeForm form = form(kadrovska, "Osoba", "osoba");
			form.executeAction("Unesi (F8)");
			for (int i = 0; i < nazivi.length; i++) {
				// The same new person is given each unit code in turn; moving on to the next field
				// makes the form look the code up and fill in the name beside it.
				form.moveFocus(form.getFormField("F.sifMatUstanova"));
				form.setValue(form.getFormField("F.sifMatUstanova"), Integer.valueOf(i + 2));
				form.moveFocus(form.getFormField("F.sifIzmjenaUstanova"));
				assertEquals(nazivi[i], form.getFormField("F.osobaMatOrgJedNazOrgJed").getRawValue().toString().trim());
			}
			kadrovska.dispose();
		});
	}

	/**
	 * signed in where the institution, with its address, keeps its AAI directory through the system for external associates (the
	 * kind of a new person's employment) and gives them electronic identities at once; the program keeps these settings and the
	 * institution in static fields, so every test of the class signs in so
	 */
	private static Statement signInWithAAI(Path dir) throws Exception {
		Statement s = StandaloneInformixConnectionTest.signIn(dir, "ana").createStatement();
		// AAI is switched on for institution 1, the one all the tests work in.
		s.executeUpdate("UPDATE admParamVU SET AAIenabled = 'D' WHERE sifVU = 1");
		s.executeUpdate("INSERT INTO orgJedAAIImenikVrPovezanost (sifOrgJed, sifVrPovezanost, odrzavanjeKrozISVU) VALUES (1, 4, 'D')");
		// Settings for kind 4 at institution 1, with automatic creation of identities switched on;
		// the algorithm codes are used as they stand.
		s.executeUpdate("INSERT INTO AAIParamVUVrPovezanost (sifVrPovezanost, sifVU, sifAAIAlgoritamMail, sifAAIAlgoritamUID, autoKreiranjeEI) "
				+ "VALUES (4, 1, 1, 1, 'D')");
		// the institution's address, which a new identity takes
		s.executeUpdate("INSERT INTO mjesto (oznDrzava, postOzn, nazMjesto) VALUES ('HR', '10000', 'Zagreb')");
		s.executeUpdate("UPDATE orgJed SET postOzn = '10000', ulicaBr = 'Trg 1' WHERE sifOrgJed = 1");
		// The statement stays on the signed-in connection, so the tests can read back what the
		// window wrote.
		return s;
	}

	/** a new person Ivo Horvat with the OIB given, the field left */
	private static void novaOsoba(FreeForm form, String oib) {
		form.executeAction("Unesi (F8)");
		type(form, "F.imeOsoba", "Ivo");
		type(form, "F.prezOsoba", "Horvat");
		type(form, "F.oib", oib);
		// Clicking into F.jmbg leaves the OIB field, so the form checks the OIB before anything is
		// accepted.
		form.moveFocusByMouse(form.getFormField("F.jmbg"));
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
