/*
 * Builds a free-layout form over a RokGlavaWrapper with a single text field bound to sifPred. The
 * constructor sets the wrapper and its default order before binding that field, because the
 * binding reads through the rokGlava field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RokGlavaWrapper;

public class RokGlavaForm extends FreeForm {
	protected RokGlavaWrapper rokGlava;

	public RokGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(rokGlava = new RokGlavaWrapper());
		rokGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField(
				"F.sifPred", "Predmet", "", 5, this);
		addFormField(sifPredFF, rokGlava.sifPred);
		simpleLayoutAddNewline();
	}
}
