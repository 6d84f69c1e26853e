/*
 * Single-row form for one POL_U_ZANIMANJU record with two text fields, code and description.
 * setDefaultWrapper must run before setDefaultFormFields, because the fields bind through the
 * polUZanimanju wrapper, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PolUZanimanjuWrapper;

/**
 * Basic Tag: Free-form (single row) for managing Table POL_U_ZANIMANJU
 */
public class PolUZanimanjuForm extends FreeForm {

	protected PolUZanimanjuWrapper polUZanimanju;

	public PolUZanimanjuForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(polUZanimanju = new PolUZanimanjuWrapper());
		// Ordering comes from the wrapper's own default, not from an explicit field list.
		polUZanimanju.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifPolUZanimanjuFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.sifPolUZanimanju", "Šifra položaja u zanimanju", "", 2, this);
		addFormField(sifPolUZanimanjuFF, polUZanimanju.sifPolUZanimanju);
		
		// A line break after each field puts the code and the description on their own rows.
		simpleLayoutAddNewline();

		FormField opisPolUZanimanjuFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.opisPolUZanimanju", "Opis položaja u zanimanju", "", 30, this);
		addFormField(opisPolUZanimanjuFF, polUZanimanju.opisPolUZanimanju);
		
		simpleLayoutAddNewline();
	}
}
