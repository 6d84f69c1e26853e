/*
 * Defines a free-layout single-record form for an AAI algorithm with its code, its algorithm type
 * picked from a catalog combo box, and a description. The constructor creates the wrapper, lays
 * out the three fields each followed by a layout newline, then calls addToForm. Fields are bound
 * to AAIAlgoritam, so the wrapper must be set up before setDefaultFormFields runs.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.AAIAlgoritamWrapper;

public class AAIAlgoritamForm extends FreeForm {

	///////////////    Polja      ///////////////////
	

	protected AAIAlgoritamWrapper AAIAlgoritam;

	///////////////////////////////////////////////

	/** Instancira novi objekt tipa AAIAlgoritamForm. */
	public AAIAlgoritamForm(FormFrame frame) {
		super(frame);
		
		// Must precede setDefaultFormFields, which reads AAIAlgoritam and its nested
		// AAIVrAlgoritam; until this call they are null.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	////////////////////////////////////////////////////////////////////
	///                   Metode za inicijalizaciju                  ///
	////////////////////////////////////////////////////////////////////

	public void setDefaultWrapper() {
		// Unlike the list form, no fetch fields are set here and the wrapper is built without an
		// expand constraint.
		setWrapper(AAIAlgoritam = new AAIAlgoritamWrapper());
		AAIAlgoritam.setDefaultOrderBy();
		
		 
	}

	/** Metoda inicijalizira polja koja ce se prikazivati u formi. */
	public void setDefaultFormFields() {
		// ovdje se postavljaju polja koja ce se prikazivati u formi
		
		FormField sifAAIAlgoritamFF = new TextFormField("F.sifAAIAlgoritam", "Šifra algoritma", "", 3, this);
		addFormField(sifAAIAlgoritamFF, AAIAlgoritam.sifAAIAlgoritam);
		
		// Each field is followed by a newline in the simple layout, so code, type and description
		// each take their own row.
		this.simpleLayoutAddNewline();
		
		// The combo box takes its entries from AAIVrAlgoritam, storing sifVrAlgoritam and showing
		// opisVrAlgoritam, sorted ascending by sifVrAlgoritam as the paired field and "ASC" arrays
		// specify.
		ComboBoxFormField vrAlgoritamFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.vrAlgoritam", 
				"Vrsta algoritma", 
				"", 
				31, 
				AAIAlgoritam.AAIVrAlgoritam.sifVrAlgoritam, 
				AAIAlgoritam.AAIVrAlgoritam.opisVrAlgoritam,
				false, 
				true, 
				new WrapperField[] {AAIAlgoritam.AAIVrAlgoritam.sifVrAlgoritam}, 
				new String[] {"ASC"},
				null, 
				this);
		// The selected code is written to the algorithm's own vrAlgoritam column, not to the
		// catalog wrapper.
		addFormField(vrAlgoritamFF, AAIAlgoritam.vrAlgoritam);
		
		this.simpleLayoutAddNewline();
		
		FormField opisFF = new TextFormField("F.opis", "Opis algoritma", "", 35, this);
		addFormField(opisFF, AAIAlgoritam.opis);
		
		this.simpleLayoutAddNewline();
	}

}
