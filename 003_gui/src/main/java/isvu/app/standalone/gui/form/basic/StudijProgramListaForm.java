/*
 * Builds a grid form listing StudijProgramWrapper rows with a code column and a name column. The
 * constructor runs setDefaultWrapper, setDefaultFormFields and addToForm in that order, and the
 * second depends on the first having assigned the studijProgram field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudijProgramWrapper;

public class StudijProgramListaForm extends GridForm {
	
	// row wrapper
	protected StudijProgramWrapper studijProgram;

	public StudijProgramListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(studijProgram = new StudijProgramWrapper());
		// set default order by
		studijProgram.setDefaultOrderBy();
		// set fetch fields
		setFetchFields(new Object[] {studijProgram});
	}
	
	public void setDefaultFormFields() {
		// sifStudijProgram
		FormField sifStudijProgramFF = new TextFormField("F.sifStudijProgram", "Šifra", "", 2, this);
		addFormField(sifStudijProgramFF, studijProgram.sifStudijProgram);
		
		// nazStudijProgram
		FormField nazStudijProgramFF = new TextFormField("F.nazStudijProgram", "Naziv studijskog programa", "", 30, this);
		addFormField(nazStudijProgramFF, studijProgram.nazStudijProgram);
	}

}
