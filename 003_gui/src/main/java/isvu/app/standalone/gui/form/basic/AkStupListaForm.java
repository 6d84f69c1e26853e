/*
 * Defines a grid form listing AkStupWrapper rows, with code, short name and full name columns
 * bound to the wrapper created in setDefaultWrapper. The constructor runs wrapper setup before
 * field binding and addToForm, since each binding reads a wrapper member.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AkStupWrapper;

public class AkStupListaForm extends GridForm {

	protected AkStupWrapper akStup;
	
	public AkStupListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(akStup = new AkStupWrapper());
		akStup.setDefaultOrderBy();
		// Only the wrapper is a fetch field, because all three columns read its own members.
		setFetchFields(new Object[] {akStup});
	}
   
	public void setDefaultFormFields() {
        FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Šifra", "", 6, this);
        addFormField(sifAkStupFF, akStup.sifAkStup);
        
        FormField kratAkStupFF = new TextFormField("F.kratAkStup", "Kratica akademskog stupnja", "", 15, this);
        addFormField(kratAkStupFF, akStup.kratAkStup);
        
        FormField nazAkStupFF = new TextFormField("F.nazAkStup", "Naziv akademskog stupnja", "", 35, this);
        addFormField(nazAkStupFF, akStup.nazAkStup);
    }

}
