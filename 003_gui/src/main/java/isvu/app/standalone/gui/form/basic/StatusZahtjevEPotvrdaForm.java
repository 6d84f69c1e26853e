/*
 * Builds a free-layout edit form with two text fields, a status code and its description, bound to
 * a StatusZahtjevEPotvrdaWrapper. The wrapper is created in setDefaultWrapper before
 * setDefaultFormFields reads its members. A simpleLayoutAddNewline call follows each of the two
 * fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusZahtjevEPotvrdaWrapper;

public class StatusZahtjevEPotvrdaForm extends FreeForm {
	
	/**
	 * Assigned in setDefaultWrapper; it is null before that call, and both bindings dereference
	 * it.
	 */
	protected StatusZahtjevEPotvrdaWrapper statusZahtjevEPotvrda;
	
	public StatusZahtjevEPotvrdaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(statusZahtjevEPotvrda = new StatusZahtjevEPotvrdaWrapper());
		statusZahtjevEPotvrda.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
        FormField sifStatusZahtjevEPotvrdaFF = new TextFormField("F.sifStatusZahtjevEPotvrda", "Šifra statusa", "", 3, this);
        addFormField(sifStatusZahtjevEPotvrdaFF, statusZahtjevEPotvrda.sifStatusZahtjevEPotvrda);
        simpleLayoutAddNewline();
        FormField nazStatusZahtjevEPotvrdaFF = new TextFormField("F.nazStatusZahtjevEPotvrda", "Opis statusa", "", 30, this);
        addFormField(nazStatusZahtjevEPotvrdaFF, statusZahtjevEPotvrda.nazStatusZahtjevEPotvrda);
        simpleLayoutAddNewline();
	}

}
