/*
 * Seeds a person of institution 1, who already has one mobility, together with a partner unit and
 * a programme. Through the Kadrovska frame it then fetches the person, enters a second mobility in
 * the lower form, and checks that the stored row got number 2. The nested subclass builds the
 * application without its start steps. The type helper moves focus by mouse before setting text,
 * so the form checks the field being left as it would after a user's click.
 */
package isvu.app.standalone.gui.frame.kadrovska;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuKadrovska;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.nio.file.Path;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Kadrovska, "Osoba" -> "Mobilnost osobe": the persons of the institution are listed, and a mobility
 * entered below a person who has one gets, on Prihvati (F10), the person's next number at the
 * institution.
 */
class OsobaUstMobilnostMDFrameTest {

	@TempDir
	Path dir;

	/** Kadrovska as its main builds it; the start steps after the window are taken by the test */
	static class Kadrovska extends IsvuKadrovska {
		/**
		 * The argument is passed as is to IsvuKadrovska.
		 */
		Kadrovska() {
			super("isvukad");
		}

		@Override
		public void initMain() {
		}
	}

	/** a click into the field (leaving the one before, as the form checks it) and the text typed there */
	static void type(ClassicForm form, String field, String text) {
		// Focus must move first: leaving the previous field is what triggers its check. Setting
		// the raw value alone would skip that.
		form.moveFocusByMouse(form.getFormField(field));
		form.getFormField(field).setRawValue(text);
	}

	@Test
	void aMobilityOfAPersonGetsItsNumber() throws Exception {
		System.setProperty("user.home", dir.toString());
		GUIApplicationContext.initGUI();
		Statement s = StandaloneInformixConnectionTest.signIn(dir, "ana").createStatement();
		s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('IH001', 'Ivana', 'Horvat')");
		s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova, aktivna) VALUES ('IH001', 1, 'D')");
		s.executeUpdate("INSERT INTO orgJed (sifOrgJed, nazOrgJed, oznDrzava, aktivna) VALUES (2, 'Partnersko sveu\u010dili\u0161te', 'HR', 'D')");
		s.executeUpdate("INSERT INTO programLL (sifProgramLL, nazProgramLL, aktivanProgramLL) VALUES (1, 'Erasmus', 'D')");
		// The seeded mobility already takes number 1 and has no datumOd. That leaves 2 as the next
		// number, and the final query, which needs datumOd, sees only the new row.
		s.executeUpdate("INSERT INTO osobaUstMobilnost (rbrMobilnost, oznOsoba, sifOrgJedPartner, sifProgramLL, sifUstanova, tipMobilnost) "
				+ "VALUES (1, 'IH001', 2, 1, 1, 'O')");
		SwingUtilities.invokeAndWait(() -> {
			Kadrovska kadrovska = new Kadrovska();
			new TemUstanovaTreeDialog(kadrovska);
			kadrovska.setEnabledMenus(true);
			kadrovska.getMenuItem("Mobilnost osobe").doClick();
			OsobaUstMobilnostMDFrame frame = (OsobaUstMobilnostMDFrame) kadrovska.getChild("osobaUstMobilnost");
			// Query then accept with no criteria fetches the institution's persons, and IH001 is
			// the only one.
			frame.vOsobaUstPubForm.executeAction("Dohvati (F7)");
			frame.vOsobaUstPubForm.executeAction("Prihvati (F10)");
			assertEquals("IH001", frame.vOsobaUstPubForm.getFormField("F.oznOsoba").getRawValue());
			ClassicForm mobilnost = frame.osobaUstMobilnostForm;
			mobilnost.executeAction("Unesi (F8)");
			type(mobilnost, "F.sifOrgJedPartner", "2");
			type(mobilnost, "F.sifProgramLL", "1");
			// Raw text in the dd.MM.yyyy form, as a user would type it.
			type(mobilnost, "F.datumOd", "01.10.2024");
			mobilnost.executeAction("Prihvati (F10)");
			// This message confirms the insert before the database is read.
			assertEquals("Zapis je upisan u tablicu.", frame.getLastMessageText());
			kadrovska.dispose();
		});
		// The same statement is reused after the window is gone, and the datumOd filter keeps the
		// seeded row out.
		ResultSet rs = s.executeQuery("SELECT rbrMobilnost FROM osobaUstMobilnost WHERE oznOsoba = 'IH001' AND datumOd IS NOT NULL");
		rs.next();
		assertEquals(2, rs.getInt(1));
	}
}
