/*
 * Builds a grid listing of StatusZahtjevEPotvrdaWrapper rows with a code column and a description
 * column. The wrapper is created and given its default ordering, then passed whole as the single
 * fetch entry. The fields bind its members afterwards, which is why the constructor calls
 * setDefaultWrapper first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusZahtjevEPotvrdaWrapper;

public class StatusZahtjevEPotvrdaListaForm extends GridForm {
	
	/**
	 * Set in setDefaultWrapper; both form fields dereference it, so it must be assigned before
	 * they are built.
	 */
	protected StatusZahtjevEPotvrdaWrapper statusZahtjevEPotvrda;

	public StatusZahtjevEPotvrdaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(statusZahtjevEPotvrda = new StatusZahtjevEPotvrdaWrapper());
		statusZahtjevEPotvrda.setDefaultOrderBy();
		setFetchFields(new Object[] {
				statusZahtjevEPotvrda
		});
	}

	@Override
	public void setDefaultFormFields() {
        FormField sifStatusZahtjevEPotvrdaFF = new TextFormField("F.sifStatusZahtjevEPotvrda", "Šifra statusa", "", 3, this);
        addFormField(sifStatusZahtjevEPotvrdaFF, statusZahtjevEPotvrda.sifStatusZahtjevEPotvrda);
        FormField nazStatusZahtjevEPotvrdaFF = new TextFormField("F.nazStatusZahtjevEPotvrda", "Opis statusa", "", 50, this);
        addFormField(nazStatusZahtjevEPotvrdaFF, statusZahtjevEPotvrda.nazStatusZahtjevEPotvrda);
	}

}
