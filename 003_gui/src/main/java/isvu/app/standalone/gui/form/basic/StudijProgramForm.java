/*
 * Builds a free-layout form for one StudijProgramWrapper, binding one text field to its code and
 * one to its name. The constructor creates the wrapper before adding fields, because each binding
 * reads a property of the studijProgram field, and calls addToForm last. Unlike the list form, no
 * fetch fields are set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudijProgramWrapper;

public class StudijProgramForm extends FreeForm {
	
	// row wrapper
	protected StudijProgramWrapper studijProgram;

	public StudijProgramForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(studijProgram = new StudijProgramWrapper());
		// set default order by
		studijProgram.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		// sifStudijProgram
		FormField sifStudijProgramFF = new TextFormField("F.sifStudijProgram", "Šifra studijskog programa", "", 2, this);
		addFormField(sifStudijProgramFF, studijProgram.sifStudijProgram);
		// Called between the two fields, so any break it adds separates the code from the name.
		simpleLayoutAddNewline();
		
		// nazStudijProgram
		FormField nazStudijProgramFF = new TextFormField("F.nazStudijProgram", "Naziv studijskog programa", "", 30, this);
		addFormField(nazStudijProgramFF, studijProgram.nazStudijProgram);
	}
}
