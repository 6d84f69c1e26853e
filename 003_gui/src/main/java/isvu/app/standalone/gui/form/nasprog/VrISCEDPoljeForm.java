/*
 * Free form for one ISCED field type: a two-character code on the first line and a
 * twenty-character name on the next. The wrapper is created and given its default order before the
 * fields are bound to it.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.nasprog.VrISCEDPoljeWrapper;

public class VrISCEDPoljeForm extends FreeForm {
	
	protected VrISCEDPoljeWrapper vrISCEDPolje;
	
	public VrISCEDPoljeForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vrISCEDPolje = new VrISCEDPoljeWrapper());
		vrISCEDPolje.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
	    FormField sifVrISCEDPoljeFF = new TextFormField("F.sifVrISCEDPolje", 
	    	"Šifra vrste ISCED polja", "", 2, this);
		addFormField(sifVrISCEDPoljeFF, vrISCEDPolje.sifVrISCEDPolje);
		simpleLayoutAddNewline();
	    FormField nazVrISCEDPoljeFF = new TextFormField(
	    	"F.nazVrISCEDPolje", "Naziv vrste ISCED polja", "", 20, this
	    );
		addFormField(nazVrISCEDPoljeFF, vrISCEDPolje.nazVrISCEDPolje);
	}	
} // class
