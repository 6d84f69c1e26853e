/*
 * Edits one VrDodBodRazredWrapper record in a free-layout form with two text fields, a code and a
 * description, each on its own row. The constructor sets the wrapper before adding the fields,
 * because each field is bound to one of the wrapper's fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrDodBodRazredWrapper;

public class VrDodBodRazredForm extends FreeForm {
	/**
	 * Assigned in setDefaultWrapper and used by both field bindings.
	 */
	protected VrDodBodRazredWrapper vrDodBodRazred;

    public VrDodBodRazredForm (FormFrame frame) {
    	super(frame);
    	setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
    }

    public void setDefaultWrapper() {
    	setWrapper(vrDodBodRazred = new VrDodBodRazredWrapper());
    	vrDodBodRazred.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVrDodBodRazredFF = 
    		new TextFormField("F.sifVrDodBodRazred", "Šifra", "", 2, this);
        addFormField(sifVrDodBodRazredFF, vrDodBodRazred.sifVrDodBodRazred);
        simpleLayoutAddNewline();

        FormField opisVrDodBodRazredFF = 
    		new TextFormField("F.opisVrDodBodRazred", "Opis", "", 30, this);
        addFormField(opisVrDodBodRazredFF, vrDodBodRazred.opisVrDodBodRazred);
        simpleLayoutAddNewline();
    }
}
