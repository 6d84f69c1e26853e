/*
 * Single-record form over a VrZakljucavanjeWrapper with text fields for sifVrZakljucavanje and
 * nazVrZakljucavanje, each followed by simpleLayoutAddNewline.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrZakljucavanjeWrapper;

public class VrZakljucavanjeForm extends FreeForm {

	protected VrZakljucavanjeWrapper vrZakljucavanje;
	
	public VrZakljucavanjeForm(FormFrame frame) {
		
		super (frame);
		// Order matters here. setDefaultFormFields reads the columns of vrZakljucavanje, which
		// stays null until setDefaultWrapper assigns it, and addToForm is called only after every
		// field has been registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		
		setWrapper(vrZakljucavanje = new VrZakljucavanjeWrapper());
		vrZakljucavanje.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		
		FormField sifVrZakljucavanjeFF = new TextFormField("F.sifVrZakljucavanje", "Šifra vrste zaključavanja", "", 2, this);
		addFormField(sifVrZakljucavanjeFF, vrZakljucavanje.sifVrZakljucavanje);
		simpleLayoutAddNewline();
		
		FormField nazVrZakljucavanjeFF = new TextFormField("F.nazVrZakljucavanje", "Naziv vrste zaključavanja", "", 30, this);
		addFormField(nazVrZakljucavanjeFF, vrZakljucavanje.nazVrZakljucavanje);
		simpleLayoutAddNewline();
	}
}
