/*
 * Shows a student's photo and signature next to their JMBAG, through a SlikaPotpisStudWrapper. The
 * wrapper is created and ordered first, then one text field and two ImageFormField fields are
 * bound to it, and the form is assembled last. No hooks are overridden.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SlikaPotpisStudWrapper;

public class SlikaPotpisStudForm extends FreeForm {

	protected SlikaPotpisStudWrapper slikaPotpisStud;
	
	
	
	public SlikaPotpisStudForm(FormFrame frame) {
		super(frame);
		
		// setDefaultFormFields reads members of slikaPotpisStud, so the wrapper must be assigned
		// first.
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm(); 
	}
	
	
	
	public void setDefaultWrapper() {
		
		setWrapper(slikaPotpisStud = new SlikaPotpisStudWrapper());

		slikaPotpisStud.setDefaultOrderBy();
	}
	
	
	
	public void setDefaultFormFields() {
		
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF, slikaPotpisStud.JMBAG);
		
		simpleLayoutAddNewline();
				
		// The numeric constructor arguments differ from the signature field only in the second,
		// fifth and seventh values (2 here, 3 there).
		FormField slikaFF =  new ImageFormField("F.slika", "Slika", "", 2, 20, 7, 2, 2, 1, 2, 30, this);
		addFormField(slikaFF, slikaPotpisStud.slika);
		
		// A double line break follows each image field.
		simpleLayoutAddNewline(2);
		
		FormField potpisFF =  new ImageFormField("F.potpis", "Potpis", "", 3, 20, 7, 2, 3, 1, 3, 30, this);
		addFormField(potpisFF, slikaPotpisStud.potpis);
		
		simpleLayoutAddNewline(2);
	}
	

	
}
