/*
 * Grid listing of VrZakljucavanjeWrapper rows showing the same two columns as VrZakljucavanjeForm,
 * laid out without newline calls.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrZakljucavanjeWrapper;

public class VrZakljucavanjeListaForm extends GridForm {

	protected VrZakljucavanjeWrapper vrZakljucavanje;
	
	public VrZakljucavanjeListaForm(FormFrame frame) {
		
		super (frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		
		setWrapper(vrZakljucavanje = new VrZakljucavanjeWrapper());
		vrZakljucavanje.setDefaultOrderBy();
		// Only this wrapper is passed to setFetchFields, because both bound columns are its own
		// rather than from a joined wrapper.
		setFetchFields(new Object[] {vrZakljucavanje});
	}
	
	public void setDefaultFormFields() {
		
		// The field keys F.sifVrZakljucavanje and F.nazVrZakljucavanje match those used by the
		// single-record form.
		FormField sifVrZakljucavanjeFF = new TextFormField("F.sifVrZakljucavanje", "Šifra vrste zaključavanja", "", 2, this);
		addFormField(sifVrZakljucavanjeFF, vrZakljucavanje.sifVrZakljucavanje);
		
		FormField nazVrZakljucavanjeFF = new TextFormField("F.nazVrZakljucavanje", "Naziv vrste zaključavanja", "", 30, this);
		addFormField(nazVrZakljucavanjeFF, vrZakljucavanje.nazVrZakljucavanje);
	}
}
