/*
 * Builds a grid form listing RazStudijWrapper rows, binding each form field to a column of that
 * wrapper or of one of its nested wrappers (vrStudij, studijProgram, vrDokum, razinaHKO). The
 * constructor runs setDefaultWrapper, then setDefaultFormFields, then addToForm, and that order is
 * required because the field-binding code dereferences razStudij, which only setDefaultWrapper
 * assigns. Yes/No columns use two-value combos that store "D" or "N" and show "Da" or "Ne", with
 * icons added when getGuiVersion() is not 1. The study programme and document type columns use
 * catalogue combos built from a nested wrapper's code and name fields, ordered ASC by the code.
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

import isvu.db.wrapper.basic.RazStudijWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class RazStudijListaForm extends GridForm {

	/**
	 * The same instance is handed to setWrapper, and every addFormField call below binds to this
	 * object or one of its nested wrappers; it is null until setDefaultWrapper runs.
	 */
	protected RazStudijWrapper razStudij;

	public RazStudijListaForm(FormFrame frame) {
		super(frame);

		// Must come before setDefaultFormFields, which reads razStudij.sifRazStudij and similar
		// fields and would throw NullPointerException on a null razStudij.
		setDefaultWrapper();
		setDefaultFormFields();
		// Runs only after the previous call has registered every field.
		addToForm();

	}

	public void setDefaultWrapper() {
		// A new constraint object is made on each call and is used only by the wrapper
		// constructor.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// The assignment inside the argument makes razStudij and the form's wrapper the same
		// object.
		setWrapper((razStudij = new RazStudijWrapper(rwec)));
		razStudij.setDefaultOrderBy();

		// Lists the main wrapper plus the four nested wrappers whose columns are bound below, e.g.
		// razinaHKO supplies oznRazinaHKO and nazRazinaHKO.
		setFetchFields (new Object[] {razStudij, razStudij.vrStudij, razStudij.studijProgram, razStudij.vrDokum, razStudij.razinaHKO });
	}

	public void setDefaultFormFields() {
		// Stored values and display texts pair by index, so "D" shows "Da" and "N" shows "Ne"; the
		// icon arrays below follow the same order, yesIcon for "D".
		String[] valDN = { "D", "N" };
		String[] dispValDN = { "Da", "Ne" };
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		FormField sifRazStudijFF = new TextFormField ("F.sifRazStudij", "Šifra razine studija", "", 3, this);
		addFormField(sifRazStudijFF, razStudij.sifRazStudij);

		FormField nazRazStudijFF = new TextFormField ("F.nazRazStudij", "Naziv razine studija", "", 30, this);
		addFormField(nazRazStudijFF, razStudij.nazRazStudij);
		
		FormField dugiNazRazStudijFF = new TextFormField ("F.dugiNazRazStudij", "Dugi naziv razine studija", "", 50, this);
		addFormField(dugiNazRazStudijFF, razStudij.dugiNazRazStudij);
		
		FormField oznVrStudijFF = new TextFormField ("F.oznVrStudij", "Oznaka vrste studija", "", 4, this);
		addFormField(oznVrStudijFF, razStudij.oznVrStudij);
		
		FormField nazVrStudijFF = new TextFormField ("F.nazVrStudij", "Naziv vrste studija", "", 15, this);
		// The name comes from the nested vrStudij wrapper, while the code on the line above is
		// razStudij's own column.
		addFormField(nazVrStudijFF, razStudij.vrStudij.nazVrStudij);
		
		ComboBoxFormField sifStudijProgramFF = CatalogComboBoxFormFieldHelper
				.createComboBoxFormField("F.sifStudijProgram", "Vrsta studijskog programa", "", 10,
						razStudij.studijProgram.sifStudijProgram,
						razStudij.studijProgram.nazStudijProgram, false, true,
						new WrapperField[] { razStudij.studijProgram.sifStudijProgram },
						new String[] { "ASC" }, null, this);
		
		addFormField(sifStudijProgramFF, razStudij.sifStudijProgram);
		
		FormField oznPdsFF;
		// Version 1 uses the overload without icons; any other version passes the icons plus one
		// more false flag. The default here is "N", while ispisECTS below defaults to "D".
		if (GUIApplicationContext.getGuiVersion() == 1)
			oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznPds", "Poslijediplomska razina", "", 3, valDN, dispValDN, "N", false, this);
		else
			oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznPds", "Poslijediplomska razina", "", 3, valDN, dispValDN,
					new Icon[] {yesIcon, noIcon}, "N", false, false, this);
		
		addFormField(oznPdsFF, razStudij.oznPds);
		
		// Four codes pair with four texts by index, e.g. "P" shows "Doktorski"; "D" is the default
		// passed to the factory.
		String[] valPostojiVal = { "D", "Z", "P", "V" };
		String[] valPostojiText = { "Diplomski", "Završni", "Doktorski", "Specijalistički" };
		FormField oznZavrsetakStudijFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.oznZavrsetakStudij", "Završetak razine studija", "", 12,
						valPostojiVal, valPostojiText, "D", true, this);
		addFormField(oznZavrsetakStudijFF, razStudij.oznZavrsetakStudij);
			
		// Same pattern as the study programme combo, except that the string "14, 15, 23" is passed
		// where that call passes null.
		ComboBoxFormField sifVrDokumFF = CatalogComboBoxFormFieldHelper
				.createComboBoxFormField("F.sifVrDokum", "Dokument o završetku", "", 22,
						razStudij.vrDokum.sifVrDokum, razStudij.vrDokum.nazVrDokum, false, true,
						new WrapperField[] { razStudij.vrDokum.sifVrDokum },
						new String[] { "ASC" }, "14, 15, 23", this);
		addFormField(sifVrDokumFF, razStudij.sifVrDokum);
		
		FormField ispisECTSFF;
		if (GUIApplicationContext.getGuiVersion() == 1)
			ispisECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ispisECTS", "Ispis ECTS bodova na završnim dokumentima", "", 3, valDN, dispValDN, "D", false, this);
		else
			ispisECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ispisECTS", "Ispis ECTS bodova na završnim dokumentima", "", 3, valDN, dispValDN,
					new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		
		addFormField(ispisECTSFF, razStudij.ispisECTS);
			
		// The HKO code is razStudij's own column, while the two fields below read oznaka and naziv
		// from the nested razinaHKO wrapper.
		FormField sifRazinaHKOFF = new TextFormField ("F.sifRazinaHKO", "Šifra razine HKO", "", 3, this);
		addFormField (sifRazinaHKOFF, razStudij.sifRazinaHKO);
			
		FormField oznRazinaHKOFF = new TextFormField ("F.oznRazinaHKO", "Oznaka razine HKO", "", 5, this);
		addFormField (oznRazinaHKOFF, razStudij.razinaHKO.oznRazinaHKO);
		
		FormField nazRazinaHKOFF = new TextFormField ("F.nazRazinaHKO", "Naziv razine HKO", "", 47, this);
		addFormField (nazRazinaHKOFF, razStudij.razinaHKO.nazRazinaHKO);			
	}
}
