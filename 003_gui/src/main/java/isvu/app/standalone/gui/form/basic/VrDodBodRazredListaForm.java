/*
 * Lists the same records as VrDodBodRazredForm in a grid with a code column and a description
 * column. As in the other grid form, the wrapper is also put in the fetch list before the columns
 * bound to it are added.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrDodBodRazredWrapper;

public class VrDodBodRazredListaForm extends GridForm {
	protected VrDodBodRazredWrapper vrDodBodRazred;

	public VrDodBodRazredListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

    public void setDefaultWrapper() {
    	setWrapper(vrDodBodRazred = new VrDodBodRazredWrapper());
    	vrDodBodRazred.setDefaultOrderBy();
    	// Puts the wrapper in the fetch list, which the single-record form does not do.
    	setFetchFields(new Object[] {vrDodBodRazred});
    }

	public void setDefaultFormFields() {
        FormField sifVrDodBodRazredFF = 
    		new TextFormField("F.sifVrDodBodRazred", "Šifra", "", 5,  this);
        addFormField(sifVrDodBodRazredFF, vrDodBodRazred.sifVrDodBodRazred);

        FormField opisVrDodBodRazredFF = 
    		new TextFormField("F.opisVrDodBodRazred", "Opis", "", 30,  this);
        addFormField(opisVrDodBodRazredFF, vrDodBodRazred.opisVrDodBodRazred);
	}
}
