/*
 * Defines a single-record FreeForm for VrDokumAdmin rows. The constructor creates a
 * VrDokumAdminWrapper with its default ordering, binds a code field and a name field to its
 * columns with a layout newline between them, and then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrDokumAdminWrapper;

public class VrDokumAdminForm extends FreeForm {

	protected VrDokumAdminWrapper vrDokumAdmin;

	/**
	 * setDefaultWrapper must run first, because vrDokumAdmin stays null until it is assigned there
	 * and setDefaultFormFields reads its columns.
	 */
	public VrDokumAdminForm(FormFrame frame) {		
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vrDokumAdmin = new VrDokumAdminWrapper());
		vrDokumAdmin.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

    FormField sifVrDokumAdminFF = new TextFormField("F.sifVrDokumAdmin", "Šifra vrste dokumenta", "", 4, this);
    addFormField(sifVrDokumAdminFF, vrDokumAdmin.sifVrDokumAdmin);
    
    simpleLayoutAddNewline();

    FormField nazVrDokumAdminFF = new TextFormField("F.nazVrDokumAdmin", "Naziv vrste dokumenta", "", 20, this);
    addFormField(nazVrDokumAdminFF, vrDokumAdmin.nazVrDokumAdmin);
    
	}

}
