/*
 * Shows MjestoNedomicGlavaWrapper records as a grid with two labelled columns, sifZupanija and the
 * nazZupanija reached through the zupanija sub-wrapper. The wrapper class comes from
 * isvu.db.wrapper.katalog, not from the isvu.db.wrapper.basic class of the same name that
 * MjestoNedomicGlavaForm uses. The constructor installs the wrapper with its default sort and
 * fetch list before binding the columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.katalog.MjestoNedomicGlavaWrapper;

public class MjestoNedomicGlavaListaForm extends GridForm {

/* Wrapperi
 * --------------------------------------------------- */
	protected MjestoNedomicGlavaWrapper mjestoNedomicGlava;

/* Konstruktor
 * --------------------------------------------------- */
	public MjestoNedomicGlavaListaForm (FormFrame frame) {
		super(frame);
		setDefaultWrapper(); 
		setDefaultFormFields();
		addToForm();
	}
	
/* setDefaultWrapper
 * --------------------------------------------------- */
	public void setDefaultWrapper() { 
		setWrapper(mjestoNedomicGlava = new MjestoNedomicGlavaWrapper());
		mjestoNedomicGlava.setDefaultOrderBy();
		// The fetch list names the nazZupanija field itself, not the whole zupanija sub-wrapper,
		// next to the main record.
		setFetchFields(new Object [] {
			mjestoNedomicGlava,
			mjestoNedomicGlava.zupanija.nazZupanija
		});
	}

/* setDefaultFormFields
 * --------------------------------------------------- */
	public void setDefaultFormFields() {

/* Glavni dio
 * ....................................................... */

		FormField sifZupanijaFF = new TextFormField ("F.sifZupanija", "Šifra županije", "", 2, this);
		addFormField(sifZupanijaFF, mjestoNedomicGlava.sifZupanija);

		FormField nazZupanijaFF = new TextFormField ("F.nazZupanija", "Naziv županije", "", 30, this);
		addFormField(nazZupanijaFF, mjestoNedomicGlava.zupanija.nazZupanija);
 	}
}
