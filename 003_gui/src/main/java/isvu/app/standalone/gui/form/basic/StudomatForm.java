/*
 * Builds a free-layout form bound to one StudomatWrapper, showing only its IDstudomat property;
 * the wrapper is created before the field reads it, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudomatWrapper;

public class StudomatForm extends FreeForm {
	
	// row wrapper
	protected StudomatWrapper studomat;

	public StudomatForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(studomat = new StudomatWrapper());
		// set default order by
		studomat.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		// IDstudomat
		FormField IDstudomatFF = new TextFormField("F.IDstudomat", "ID studomata", "", 11, this);
		addFormField(IDstudomatFF, studomat.IDstudomat);
		// Called after the only field, unlike StudijProgramForm, where it sits between two fields.
		simpleLayoutAddNewline();
	}
}
