/*
 * Defines the single-record form for AAIVrAlgoritamWrapper, with two text fields, each followed by
 * a layout break. The wrapper must be set before setDefaultFormFields because both bindings read
 * the AAIVrAlgoritam field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AAIVrAlgoritamWrapper;

public class AAIVrAlgoritamForm extends FreeForm {

	protected AAIVrAlgoritamWrapper AAIVrAlgoritam;

	public AAIVrAlgoritamForm(FormFrame parent) {
		super(parent);
		setDefaultWrapper();
		setDefaultFormFields();
		//we always end with
		addToForm();
	}

	public void setDefaultWrapper(){
		// No expand constraint is needed, since both bound fields belong to the root record.
		setWrapper(AAIVrAlgoritam = new AAIVrAlgoritamWrapper());
		AAIVrAlgoritam.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields(){

		FormField sifVrAlgoritamFF = new TextFormField("F.sifVrAlgoritam", "Šifra vrste algoritma", "", 3, this);
		addFormField(sifVrAlgoritamFF,AAIVrAlgoritam.sifVrAlgoritam);
		// Each field is followed by a break, so the code and the description sit on separate rows.
		simpleLayoutAddNewline();

   		FormField opisVrAlgoritamFF = new TextFormField("F.opisVrAlgoritam", "Opis vrste algoritma", "", 30, this);
		addFormField(opisVrAlgoritamFF,AAIVrAlgoritam.opisVrAlgoritam);
		simpleLayoutAddNewline();
					
	}
	
	
}
