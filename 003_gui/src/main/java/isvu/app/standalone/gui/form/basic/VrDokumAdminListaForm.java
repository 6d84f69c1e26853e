/*
 * Lists VrDokumAdmin rows in a GridForm. The constructor builds a VrDokumAdminWrapper with default
 * ordering and names it as the only fetch field. It then binds code and name text fields to its
 * columns, with no layout newline between them, before calling addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrDokumAdminWrapper;

public class VrDokumAdminListaForm extends GridForm {

	protected VrDokumAdminWrapper vrDokumAdmin;

	public VrDokumAdminListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();		

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vrDokumAdmin = new VrDokumAdminWrapper());
		vrDokumAdmin.setDefaultOrderBy();
		// The fetch list holds just this wrapper, because every field bound below is one of its
		// own columns and no related wrappers are attached.
		setFetchFields(new Object[] {vrDokumAdmin});
	}

	public void setDefaultFormFields() {
    
    FormField sifVrDokumAdminFF = new TextFormField("F.sifVrDokumAdmin", "Šifra", "", 3, this);
    addFormField(sifVrDokumAdminFF, vrDokumAdmin.sifVrDokumAdmin);
    
    FormField nazVrDokumAdminFF = new TextFormField("F.nazVrDokumAdmin", "Naziv vrste dokumenta", "", 30, this);
    addFormField(nazVrDokumAdminFF, vrDokumAdmin.nazVrDokumAdmin);

	}
                           
}
