/*
 * Loads e-mail addresses for the current institution by reusing UcitajAAI. A dialog sets the key
 * type (OIB or JMBAG), the target groups and whether existing addresses are kept. The shared file
 * chooser and loader then run, and each result row is copied through UcitajAAI.postaviRedak into
 * UcitajEMailNaVUReport.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.app.standalone.gui.report.UcitajEMailNaVUDialog;
import isvu.app.standalone.gui.report.UcitajEMailNaVUReport;

import java.awt.Cursor;
import java.io.File;
import java.sql.SQLException;
import java.util.List;

/**
 * Učitavanje e-mail adresa na visokom učilištu iz tekstualne datoteke. Svaki redak sadrži OIB
 * osobe (datoteka iz AAI imenika) ili JMBAG studenta te e-mail adresu, odvojene znakom ';', ',',
 * tabulatorom ili razmakom. Adresa se postavlja studentima (studVU.emailNaVU) i/ili djelatnicima
 * (osobaUst.emailOsobaUst) odabranog visokog učilišta, prema izboru u dijalogu; djelatnici se
 * prepoznaju samo po OIB-u. Na kraju se prikazuje izvještaj o učitavanju.
 */
public class UcitajEMailNaVU {

	public static void ucitajEMailizDatoteke() {
		UcitajEMailNaVUDialog dialog = new UcitajEMailNaVUDialog("U\u010ditavanje e-mail adresa na VU");
		dialog.showDialog(GUIApplicationContext.getDefaultFrame());
		if (dialog.isCanceled()) {
			return;
		}
		// Key type 1 means OIB; any other value is treated as JMBAG.
		boolean oib = dialog.getTipDatoteke() == 1;
		// ucitaj searches staff by OIB only. Without the student option, a JMBAG file could not
		// update anyone, so it is refused here.
		if (!oib && !dialog.getIzmijeniStud()) {
			MessageDialog.error("Iz datoteke s JMBAG-om mogu se postaviti samo e-mail adrese studenata.");
			return;
		}
		File file = UcitajAAI.odaberiDatoteku("Odabir datoteke s e-mail adresama");
		if (file == null) {
			return;
		}
		GUIApplicationContext.getDefaultFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// aai false switches provjeri to the e-mail pattern and changes the summary wording. Staff
		// values go to emailOsobaUst and student values to emailNaVU.
		List redci = UcitajAAI.ucitaj(file, oib, "emailOsobaUst", dialog.getIzmijeniDjelat(),
			"emailNaVU", dialog.getIzmijeniStud(), false, dialog.getSamoNadodati());
		GUIApplicationContext.getDefaultFrame().setCursor(Cursor.getDefaultCursor());
		// null means ucitaj has already reported the error.
		if (redci == null) {
			return;
		}
		UcitajEMailNaVUReport report = new UcitajEMailNaVUReport(
			"U\u010ditavanje e-mail adresa - " + Globals.temUstanova.nazOrgJed.getString().trim());
		try {
			SmallintField rbrGrupa = new SmallintField();
			SmallintField rbrZapis = new SmallintField();
			CharField tekst = new CharField();
			for (int i = 0; i < redci.size(); i++) {
				UcitajAAI.postaviRedak((Object[]) redci.get(i), rbrGrupa, rbrZapis, tekst);
				report.outputToReport(rbrGrupa, rbrZapis, tekst);
			}
			report.finishReport();
		} catch (SQLException e) {
			MessageDialog.error(DbManager.interpret(e));
			return;
		}
		report.preview();
	}
}
