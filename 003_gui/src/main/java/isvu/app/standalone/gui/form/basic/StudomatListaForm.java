/*
 * Builds a grid form listing StudomatWrapper rows with a single IDstudomat column; the constructor
 * creates and orders the wrapper before binding the field, which reads the studomat field, then
 * calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudomatWrapper;

public class StudomatListaForm extends GridForm {
	
	// row wrapper
	protected StudomatWrapper studomat;

	public StudomatListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(studomat = new StudomatWrapper());
		// set default order by
		studomat.setDefaultOrderBy();
		// set fetch fields
		setFetchFields(new Object[] {studomat});
	}
	
	public void setDefaultFormFields() {
		// IDstudomat
		FormField IDstudomatFF = new TextFormField("F.IDstudomat", "ID studomata", "", 11, this);
		addFormField(IDstudomatFF, studomat.IDstudomat);
	}

}
