/*
 * Builds a small editing form over a PadezWrapper. It creates the wrapper, binds oznPadez and
 * nazPadez, each followed by simpleLayoutAddNewline, and then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PadezWrapper;

public class PadezForm extends FreeForm {
    
	protected PadezWrapper padez;
	
	public PadezForm(FormFrame frame) {
		super(frame);
		
		// setDefaultWrapper must run first, because both field bindings read padez, which stays
		// null until it is assigned there.
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	public void setDefaultWrapper() {
		this.setWrapper(padez = new PadezWrapper());
		padez.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField oznPadezFF = new TextFormField("F.oznPadez", "Oznaka padeža", "", 15, this);
		this.addFormField(oznPadezFF, padez.oznPadez);
		this.simpleLayoutAddNewline();
		FormField nazPadezFF = new TextFormField("F.nazPadez", "Naziv padeža", "", 15, this);
		this.addFormField(nazPadezFF, padez.nazPadez);
		this.simpleLayoutAddNewline();
	}
}
