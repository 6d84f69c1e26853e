/*
 * Grid form over a ZanimanjeWrapper with the same two bindings as the single-record form, except
 * that sifZanimanje gets 2 rather than 3 as its fourth argument. Construction runs wrapper, then
 * fields, then addToForm, since binding reads the zanimanje field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZanimanjeWrapper;

public class ZanimanjeListaForm extends GridForm {
	
	protected ZanimanjeWrapper zanimanje;
	
	public ZanimanjeListaForm(FormFrame frame) {
		super(frame);
		/* Postavljamo wrapper */
		setDefaultWrapper();
		/* Postavljamo polja forme */
		setDefaultFormFields();
		/* Dodajemo polja u formu */
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(zanimanje = new ZanimanjeWrapper());
		zanimanje.setDefaultOrderBy();
		// Only the wrapper itself is listed as a fetch field, because no nested wrapper member is
		// bound here.
		Object[] fetchFields = new Object[] {zanimanje};
		setFetchFields(fetchFields);
	}
	
	public void setDefaultFormFields() {
		FormField sifZanimanjeFF = new TextFormField("F.sifZanimanje", "Šifra zanimanja", "", 2, this);
		addFormField(sifZanimanjeFF, zanimanje.sifZanimanje);
		
		FormField opisZanimanjeFF = new TextFormField("F.opisZanimanje", "Opis zanimanja", "", 30, this);
		addFormField(opisZanimanjeFF, zanimanje.opisZanimanje);
	}

}
