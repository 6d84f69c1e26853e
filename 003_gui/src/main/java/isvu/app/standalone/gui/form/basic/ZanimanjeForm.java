/*
 * Single-record form over a ZanimanjeWrapper that binds two text fields, sifZanimanje and
 * opisZanimanje, each followed by simpleLayoutAddNewline. The constructor creates the wrapper
 * before binding, because setDefaultFormFields reads the zanimanje field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZanimanjeWrapper;

public class ZanimanjeForm extends FreeForm {
	
	protected ZanimanjeWrapper zanimanje;
	
	public ZanimanjeForm(FormFrame frame) {
		super(frame);
		/* Postavljamo wrapper */
		setDefaultWrapper();
		/* Postavljamo polja forme */
		setDefaultFormFields();
		/* Dodajemo polja u formu */
		addToForm();
	}
	
	/**
	 * The same wrapper instance goes both to setWrapper and to the zanimanje field before its
	 * default ordering is set.
	 */
	public void setDefaultWrapper() {
		setWrapper(zanimanje = new ZanimanjeWrapper());
		zanimanje.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifZanimanjeFF = new TextFormField("F.sifZanimanje", "Šifra zanimanja", "", 3, this);
		addFormField(sifZanimanjeFF, zanimanje.sifZanimanje);
		simpleLayoutAddNewline();
		FormField opisZanimanjeFF = new TextFormField("F.opisZanimanje", "Opis zanimanja", "", 30, this);
		addFormField(opisZanimanjeFF, zanimanje.opisZanimanje);
		simpleLayoutAddNewline();
	}

}
