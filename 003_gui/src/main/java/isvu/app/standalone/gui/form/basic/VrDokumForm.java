/*
 * Defines a single-record FreeForm for VrDokum rows. The constructor assigns a VrDokumWrapper with
 * default ordering, binds text fields for sifVrDokum and nazVrDokum with a layout newline between
 * them, and then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrDokumWrapper;

public class VrDokumForm extends FreeForm {

	protected VrDokumWrapper vrDokum;

	public VrDokumForm(FormFrame frame) {		
		super(frame);

		// The order matters: vrDokum is null until setDefaultWrapper assigns it, so field binding
		// must come after it.
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vrDokum = new VrDokumWrapper());
		vrDokum.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

    FormField sifVrDokumFF = new TextFormField("F.sifVrDokum", "Šifra vrste dokumenta", "", 4, this);
    addFormField(sifVrDokumFF, vrDokum.sifVrDokum);
    
    simpleLayoutAddNewline();

    FormField nazVrDokumFF = new TextFormField("F.nazVrDokum", "Naziv vrste dokumenta", "", 30, this);
    addFormField(nazVrDokumFF, vrDokum.nazVrDokum);
    
	}

}
