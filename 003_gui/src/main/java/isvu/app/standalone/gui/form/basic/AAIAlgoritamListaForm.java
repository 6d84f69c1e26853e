/*
 * Defines a grid (list) form for AAI algorithms with the same three columns as the single-record
 * form: code, algorithm type chosen from a catalog combo box, and description. The constructor
 * sets up the wrapper and fetch list, registers the columns, then calls addToForm. Field widths
 * are larger than in the free form (15, 45 and 55 versus 3, 31 and 35), as suits grid columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.AAIAlgoritamWrapper;

public class AAIAlgoritamListaForm extends GridForm {

	///////////////    Polja      ///////////////////
	
	protected AAIAlgoritamWrapper  AAIAlgoritam;

	///////////////////////////////////////////////

	/** Instancira novi objekt tipa AAIAlgoritamListaForm. */
	public AAIAlgoritamListaForm(FormFrame frame) {
		super(frame);
		
		// Must precede setDefaultFormFields, which dereferences AAIAlgoritam and its nested
		// AAIVrAlgoritam.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	////////////////////////////////////////////////////////////////////
	///                   Metode za inicijalizaciju                  ///
	////////////////////////////////////////////////////////////////////

	/** Metoda inicijalizira wrapper s podacima, koji predstavlja moguće upite
	 * koje korisnik može koristiti. */
	public void setDefaultWrapper() {
		
		setWrapper(AAIAlgoritam = new AAIAlgoritamWrapper());
		AAIAlgoritam.setDefaultOrderBy();
		
		
		
		// Only the algorithm wrapper is listed; no attach pattern or related wrappers are given,
		// unlike the survey list forms.
		setFetchFields(new Object[] { 
				AAIAlgoritam
		});
	}

	/** Metoda inicijalizira polja koja ce se prikazivati u formi. */
	public void setDefaultFormFields() {
		// ovdje se postavljaju polja koja ce se prikazivati u formi
		
		FormField sifAAIAlgoritamFF = new TextFormField("F.sifAAIAlgoritam", "Šifra algoritma", "", 15, this);
		addFormField(sifAAIAlgoritamFF, AAIAlgoritam.sifAAIAlgoritam);
		
		// Same catalog setup as in AAIAlgoritamForm: stores sifVrAlgoritam, shows opisVrAlgoritam,
		// and sorts entries ascending by sifVrAlgoritam; only the width differs, 45 instead of 31.
		ComboBoxFormField vrAlgoritamFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.vrAlgoritam", 
				"Vrsta algoritma", 
				"", 
				45, 
				AAIAlgoritam.AAIVrAlgoritam.sifVrAlgoritam, 
				AAIAlgoritam.AAIVrAlgoritam.opisVrAlgoritam,
				false, 
				true, 
				new WrapperField[] {AAIAlgoritam.AAIVrAlgoritam.sifVrAlgoritam}, 
				new String[] {"ASC"},
				null, 
				this);
		// The chosen catalog code is bound to the algorithm's vrAlgoritam column.
		addFormField(vrAlgoritamFF, AAIAlgoritam.vrAlgoritam);
		
		FormField opisFF = new TextFormField("F.opis", "Opis algoritma", "", 55, this);
		addFormField(opisFF, AAIAlgoritam.opis);
		
	}

}
