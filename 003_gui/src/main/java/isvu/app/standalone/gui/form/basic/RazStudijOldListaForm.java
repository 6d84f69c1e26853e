/*
 * Builds a grid form listing RazStudijOldWrapper rows, binding fields to its own columns and to
 * nested vrStudij, studijProgram and vrDokum columns. The constructor runs setDefaultWrapper,
 * setDefaultFormFields and addToForm in that order, since field binding reads razStudij. It then
 * hides the two study programme columns unless DevApplication.isDevApp() is true. The three Yes/No
 * combos default to "D" and gain icons when getGuiVersion() is not 1, and oznPds is bound through
 * a four-argument addFormField in both branches.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.wrapper.basic.RazStudijOldWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class RazStudijOldListaForm extends GridForm {

	/**
	 * Set inside setDefaultWrapper and shared with setWrapper; null until then.
	 */
	protected RazStudijOldWrapper razStudij;

	public RazStudijOldListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

		// In the development application the two columns stay visible; otherwise they are hidden
		// after addToForm, by the same keys used in setDefaultFormFields.
		if (!DevApplication.isDevApp()) {
			Object[] unVisibleFields = new Object[] { "F.sifStudijProgram", "F.nazStudijProgram" };
			setFormFieldVisibleFlag(unVisibleFields, false);
		}
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		setWrapper((razStudij = new RazStudijOldWrapper(rwec)));
		razStudij.setDefaultOrderBy();

		// The main wrapper plus the three nested wrappers whose fields are bound below:
		// vrStudij.nazVrStudij, studijProgram.nazStudijProgram and vrDokum for the document combo.
		setFetchFields (new Object[] {razStudij, razStudij.vrStudij, razStudij.studijProgram, razStudij.vrDokum } );
	}

	public void setDefaultFormFields() {
		// Polje za šifru razine studija
		
		FormField sifRazStudijFF = new TextFormField ("F.sifRazStudij", "Šifra razine studija", "", 3, this);
		addFormField(sifRazStudijFF, razStudij.sifRazStudij);

		FormField nazRazStudijFF = new TextFormField ("F.nazRazStudij", "Naziv razine studija", "", 30, this);
		addFormField(nazRazStudijFF, razStudij.nazRazStudij);
			
		FormField oznVrStudijFF = new TextFormField ("F.oznVrStudij", "Oznaka vrste studija", "", 4, this);
		addFormField(oznVrStudijFF, razStudij.oznVrStudij);
		
		FormField nazVrStudijFF = new TextFormField ("F.nazVrStudij", "Naziv vrste studija", "", 30, this);
		addFormField(nazVrStudijFF, razStudij.vrStudij.nazVrStudij);

		// Codes pair with texts by index, e.g. "V" shows "Specijalistički"; the factory is given
		// "D" as the default.
		String[] valPostojiVal = { "D", "Z", "P", "V" };
		String[] valPostojiText = { "Diplomski", "Završni", "Doktorski", "Specijalistički" };
		FormField oznZavrsetakStudijFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.oznZavrsetakStudij", "Završetak razine studija", "", 12,
						valPostojiVal, valPostojiText, "D", true, this);

		addFormField(oznZavrsetakStudijFF, razStudij.oznZavrsetakStudij);
		
		// A plain text field on razStudij's own code, paired with the nested studijProgram name
		// below; these are the two columns the constructor may hide.
		FormField sifStudijProgramFF = new TextFormField ("F.sifStudijProgram", "Šifra studijskog programa", "", 2, this);
		addFormField(sifStudijProgramFF, razStudij.sifStudijProgram);

		FormField nazStudijProgramFF = new TextFormField ("F.nazStudijProgram", "Naziv studijskog programa", "", 2, this);
		addFormField(nazStudijProgramFF, razStudij.studijProgram.nazStudijProgram);
				
		// Entries come from vrDokum's code and name, ordered ASC by code, and the chosen value is
		// bound to razStudij.sifVrDokum; "14, 15, 23" is passed unchanged.
		ComboBoxFormField sifVrDokumFF = CatalogComboBoxFormFieldHelper
				.createComboBoxFormField("F.sifVrDokum", "Dokument o završetku", "", 22,
						razStudij.vrDokum.sifVrDokum, razStudij.vrDokum.nazVrDokum, false, true,
						new WrapperField[] { razStudij.vrDokum.sifVrDokum },
						new String[] { "ASC" }, "14, 15, 23", this);
		
		addFormField(sifVrDokumFF, razStudij.sifVrDokum);
		
		// "D" pairs with "Da" and "N" with "Ne"; the icon arrays below keep that order, yesIcon
		// for "D".
		String[] valIspisujeSe = { "D", "N" };
		String[] dispValIspisujeSe = { "Da", "Ne" };
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// Both branches add the same three columns with the same keys and "D" defaults; version 1
		// omits icons, while any other version passes them along with one more false flag.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField ispisRazStudijFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.ispisRazStudij", "Ispis razine u izvještajima", "", 2,
							valIspisujeSe, dispValIspisujeSe, "D", false, this);
			addFormField(ispisRazStudijFF, razStudij.ispisRazStudij);
			
			FormField ispisECTSFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.ispisECTS", "ECTS bodovi se ispisuju na završnim dokumentima", "", 2,
							valIspisujeSe, dispValIspisujeSe, "D", false, this);
			addFormField(ispisECTSFF, razStudij.ispisECTS);
			
			FormField oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznPds", "Poslijediplomska razina", "", 2, valIspisujeSe, dispValIspisujeSe, "D", false, this);
			// The only field added through the four-argument overload, with both flags false; the
			// other branch does the same.
			addFormField(oznPdsFF, razStudij.oznPds, false, false);
		}
		else {
			FormField ispisRazStudijFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.ispisRazStudij", "Ispis razine u izvještajima", "", 3,
							valIspisujeSe, dispValIspisujeSe, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
			
			addFormField(ispisRazStudijFF, razStudij.ispisRazStudij);
			
			FormField ispisECTSFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.ispisECTS", "ECTS bodovi se ispisuju na završnim dokumentima", "", 3,
							valIspisujeSe, dispValIspisujeSe, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
			
			addFormField(ispisECTSFF, razStudij.ispisECTS);
			
			FormField oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznPds", "Poslijediplomska razina", "", 3, valIspisujeSe, dispValIspisujeSe, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
			addFormField(oznPdsFF, razStudij.oznPds, false, false);	
		}
	}
}
