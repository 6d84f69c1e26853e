/*
 * Lays out a free form, not a grid, for one MjestoNedomicListaWrapper record with four unlabelled
 * text fields, oznDrzava, postOzn, nazMjesto and sifZupanija, all read straight from the record
 * with no sub-wrapper. The constructor installs the wrapper and its default sort, binds the
 * fields, then calls addToForm; each field is followed by simpleLayoutAddNewline so they stack one
 * per line. Unlike MjestoNedomicListaListaForm, no fetch list is set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.MjestoNedomicListaWrapper;

public class MjestoNedomicListaForm extends FreeForm {

/* Wrapperi
 * --------------------------------------------------- */
	protected MjestoNedomicListaWrapper mjestoNedomicLista;

/* Konstruktor
 * --------------------------------------------------- */
	public MjestoNedomicListaForm (FormFrame frame) {
		super(frame);
		// Must precede setDefaultFormFields, which dereferences mjestoNedomicLista.
		setDefaultWrapper(); 
		setDefaultFormFields();
		addToForm();
	}
	
/* setDefaultWrapper
 * --------------------------------------------------- */
	public void setDefaultWrapper() { 
		setWrapper(mjestoNedomicLista = new MjestoNedomicListaWrapper());
		mjestoNedomicLista.setDefaultOrderBy();
	}

/* setDefaultFormFields
 * --------------------------------------------------- */
	public void setDefaultFormFields() {

/* Glavni dio
 * ....................................................... */

		
		FormField oznDrzavaFF = new TextFormField ("F.oznDrzava", "", "", 2, this);
		addFormField(oznDrzavaFF, mjestoNedomicLista.oznDrzava);
		simpleLayoutAddNewline();
	
		FormField postOznFF = new TextFormField ("F.postOzn", "", "", 9, this);
		addFormField(postOznFF, mjestoNedomicLista.postOzn);
		simpleLayoutAddNewline();

		FormField nazMjestoFF = new TextFormField ("F.nazMjesto", "", "", 30, this);
		addFormField(nazMjestoFF, mjestoNedomicLista.nazMjesto);
		simpleLayoutAddNewline();

		FormField sifZupanijaFF = new TextFormField ("F.sifZupanija", "", "", 2, this);
		addFormField(sifZupanijaFF, mjestoNedomicLista.sifZupanija);
		simpleLayoutAddNewline();
 	}
}
