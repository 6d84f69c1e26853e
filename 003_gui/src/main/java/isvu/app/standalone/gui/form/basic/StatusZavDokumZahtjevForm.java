/*
 * Builds a free-layout edit form for StatusZavDokumZahtjevWrapper rows, with a status code field
 * and a name field separated by one simpleLayoutAddNewline call. The constructor runs
 * setDefaultWrapper first because both bindings read the wrapper it stores.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusZavDokumZahtjevWrapper;

public class StatusZavDokumZahtjevForm extends FreeForm {
	
	/**
	 * Stays null until setDefaultWrapper assigns the new wrapper.
	 */
	protected StatusZavDokumZahtjevWrapper statusZavDokumZahtjev;
	
	public StatusZavDokumZahtjevForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(statusZavDokumZahtjev = new StatusZavDokumZahtjevWrapper());
		statusZavDokumZahtjev.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
        FormField sifStatusFF = new TextFormField("F.sifStatus", "Status", "", 3, this);
        addFormField(sifStatusFF, statusZavDokumZahtjev.sifStatus);
        simpleLayoutAddNewline();
        FormField nazStatusFF = new TextFormField("F.nazStatus", "Naziv", "", 30, this);
        addFormField(nazStatusFF, statusZavDokumZahtjev.nazStatus);
	}

}
