/*
 * Lays out a free form for one MjestoNedomicWrapper record: the constructor installs the wrapper
 * with its default sort, binds five unlabelled text fields, then calls addToForm. oznDrzava and
 * postOzn come from the record itself, while nazDrzava comes through its drzava sub-wrapper and
 * nazMjesto and sifZupanija through mjesto. Each addFormField is followed by
 * simpleLayoutAddNewline, so every field sits on its own line. The first field's key is spelled
 * F.oznDržava, with ž, so getFormField lookups must use that exact spelling.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.MjestoNedomicWrapper;

public class MjestoNedomicForm extends FreeForm {

/* Wrapperi
 * --------------------------------------------------- */
	protected MjestoNedomicWrapper mjestoNedomic;

/* Konstruktor
 * --------------------------------------------------- */
	public MjestoNedomicForm (FormFrame frame) {
		super(frame);
		// Runs before setDefaultFormFields because the bindings there dereference mjestoNedomic.
		setDefaultWrapper(); 
		setDefaultFormFields();
		addToForm();
	}
	
/* setDefaultWrapper
 * --------------------------------------------------- */
	public void setDefaultWrapper() { 
		setWrapper(mjestoNedomic = new MjestoNedomicWrapper());
		mjestoNedomic.setDefaultOrderBy();
	}

/* setDefaultFormFields
 * --------------------------------------------------- */
	public void setDefaultFormFields() {

/* Glavni dio
 * ....................................................... */
		FormField oznDržavaFF = new TextFormField ("F.oznDržava", "", "", 3, this);
		addFormField(oznDržavaFF, mjestoNedomic.oznDrzava);
		simpleLayoutAddNewline();
	
		FormField drzavaNazDrzavaFF = new TextFormField ("F.drzavaNazDrzava", "", "", 30, this);
		addFormField(drzavaNazDrzavaFF, mjestoNedomic.drzava.nazDrzava);
		simpleLayoutAddNewline();

		FormField mjestoNazMjestoFF = new TextFormField ("F.mjestoNazMjesto", "", "", 30, this);
		addFormField(mjestoNazMjestoFF, mjestoNedomic.mjesto.nazMjesto);
		simpleLayoutAddNewline();

		FormField mjestoSifZupanijaFF = new TextFormField ("F.mjestoSifZupanija", "", "", 2, this);
		addFormField(mjestoSifZupanijaFF, mjestoNedomic.mjesto.sifZupanija);
		simpleLayoutAddNewline();
	
		FormField postOznFF = new TextFormField ("F.postOzn", "", "", 9, this);
		addFormField(postOznFF, mjestoNedomic.postOzn);
		simpleLayoutAddNewline();
 	}
}
