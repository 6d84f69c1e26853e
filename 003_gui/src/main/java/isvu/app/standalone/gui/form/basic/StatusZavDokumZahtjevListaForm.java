/*
 * Builds a grid listing of StatusZavDokumZahtjevWrapper rows that shows a status code and a name.
 * Its fetch list holds the wrapper followed by both bound members. The constructor fills the
 * wrapper before setDefaultFormFields binds those members to the two text columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusZavDokumZahtjevWrapper;

public class StatusZavDokumZahtjevListaForm extends GridForm {

    protected StatusZavDokumZahtjevWrapper statusZavDokumZahtjev;
	
	public StatusZavDokumZahtjevListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(statusZavDokumZahtjev = new StatusZavDokumZahtjevWrapper());
		statusZavDokumZahtjev.setDefaultOrderBy();
        // Unlike the other flat lists, this one names sifStatus and nazStatus explicitly in
        // addition to the wrapper itself.
        setFetchFields(new Object[] {
        		statusZavDokumZahtjev,
        		statusZavDokumZahtjev.sifStatus,
        		statusZavDokumZahtjev.nazStatus
        });
	}

	@Override
	public void setDefaultFormFields() {
        FormField sifStatusFF = new TextFormField("F.sifStatus", "Status", "", 3, this);
        addFormField(sifStatusFF, statusZavDokumZahtjev.sifStatus);
        FormField nazStatusFF = new TextFormField("F.nazStatus", "Naziv", "", 30, this);
        addFormField(nazStatusFF, statusZavDokumZahtjev.nazStatus);
	}

}
