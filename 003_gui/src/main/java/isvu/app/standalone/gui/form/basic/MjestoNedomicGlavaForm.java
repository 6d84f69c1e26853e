/*
 * Builds a free form over a MjestoNedomicGlavaWrapper with its default sort and a single
 * unlabelled sifZupanija field on its own line; the constructor installs the wrapper before
 * binding the field and only then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.MjestoNedomicGlavaWrapper;

public class MjestoNedomicGlavaForm extends FreeForm {

/* Wrapperi
 * --------------------------------------------------- */
	protected MjestoNedomicGlavaWrapper mjestoNedomicGlava;

/* Konstruktor
 * --------------------------------------------------- */
	public MjestoNedomicGlavaForm (FormFrame frame) {
		super(frame);
		// The wrapper must exist before setDefaultFormFields reads mjestoNedomicGlava.sifZupanija,
		// or that call throws a NullPointerException.
		setDefaultWrapper(); 
		setDefaultFormFields();
		addToForm();
	}
	
/* setDefaultWrapper
 * --------------------------------------------------- */
	public void setDefaultWrapper() { 
		setWrapper(mjestoNedomicGlava = new MjestoNedomicGlavaWrapper());
		mjestoNedomicGlava.setDefaultOrderBy();
	}

/* setDefaultFormFields
 * --------------------------------------------------- */
	public void setDefaultFormFields() {

/* Glavni dio
 * ....................................................... */

		FormField sifZupanijaFF = new TextFormField ("F.sifZupanija", "", "", 2, this);
		addFormField(sifZupanijaFF, mjestoNedomicGlava.sifZupanija);
		simpleLayoutAddNewline();
 	}
}
