/*
 * Lists VrDokum rows in a GridForm, built in three steps. It creates the VrDokumWrapper, sets its
 * default order and fetch fields, and then binds the code and name columns and calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrDokumWrapper;

public class VrDokumListaForm extends GridForm {

	protected VrDokumWrapper vrDokum;

	public VrDokumListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();		

		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vrDokum = new VrDokumWrapper());
		vrDokum.setDefaultOrderBy();
		// Only vrDokum itself is listed, which matches the fact that every field bound below is
		// one of its own columns.
		setFetchFields(new Object[] {vrDokum});
	}

	public void setDefaultFormFields() {
    
    FormField sifVrDokumFF = new TextFormField("F.sifVrDokum", "Šifra", "", 3, this);
    addFormField(sifVrDokumFF, vrDokum.sifVrDokum);
    
    FormField nazVrDokumFF = new TextFormField("F.nazVrDokum", "Naziv vrste dokumenta", "", 30, this);
    addFormField(nazVrDokumFF, vrDokum.nazVrDokum);

	}
                           
}
