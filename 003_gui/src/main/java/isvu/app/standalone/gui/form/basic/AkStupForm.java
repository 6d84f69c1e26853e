/*
 * Defines a free form for one AkStupWrapper row: code and short name on the first row, and the
 * full name below after a newline. The constructor must create the wrapper before
 * setDefaultFormFields binds fields to its members, and it calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AkStupWrapper;

public class AkStupForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper; the bindings would dereference null if the constructor order
	 * changed.
	 */
	protected AkStupWrapper akStup;
	
	public AkStupForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(akStup = new AkStupWrapper());
		akStup.setDefaultOrderBy();
	}
   
	public void setDefaultFormFields() {
        FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Šifra akademskog stupnja", "", 3, this);
        addFormField(sifAkStupFF, akStup.sifAkStup);
        
        FormField kratAkStupFF = new TextFormField("F.kratAkStup", "Kratica akademskog stupnja", "", 15, this);
        addFormField(kratAkStupFF, akStup.kratAkStup);
        
        this.simpleLayoutAddNewline();
        
        FormField nazAkStupFF = new TextFormField("F.nazAkStup", "Naziv akademskog stupnja", "", 34, this);
        addFormField(nazAkStupFF, akStup.nazAkStup);
    }

}
