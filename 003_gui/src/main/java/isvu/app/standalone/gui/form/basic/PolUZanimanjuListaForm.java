/*
 * List view of POL_U_ZANIMANJU rows showing code and description columns. It is built in the same
 * wrapper, then fields, then addToForm order as the single-row form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PolUZanimanjuWrapper;

/**
 * Basic Tag: Da-form for managing List of Table POL_U_ZANIMANJU
 */
public class PolUZanimanjuListaForm extends GridForm {

	/**
	 * Set in setDefaultWrapper and read by setDefaultFormFields to bind both columns.
	 */
	protected PolUZanimanjuWrapper polUZanimanju;

	public PolUZanimanjuListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(polUZanimanju = new PolUZanimanjuWrapper());
		polUZanimanju.setDefaultOrderBy();
		// Only the root wrapper is fetched. Both columns belong to the table itself, so no related
		// rows are read.
		setFetchFields(new Object[]{polUZanimanju});
	}
	
	public void setDefaultFormFields() {
		FormField sifPolUZanimanjuFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.sifPolUZanimanju", "Šifra položaja u zanimanju", "", 2, this);
		addFormField(sifPolUZanimanjuFF, polUZanimanju.sifPolUZanimanju);
		
		FormField opisPolUZanimanjuFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.opisPolUZanimanju", "Opis položaja u zanimanju", "", 30, this);
		addFormField(opisPolUZanimanjuFF, polUZanimanju.opisPolUZanimanju);
		
	}
}
