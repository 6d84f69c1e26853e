/*
 * Builds a single-record form for VrPraviloPrijenosWrapper, sorted by the wrapper's default
 * ordering, with a code field and a description field each on its own line. setDefaultWrapper runs
 * before setDefaultFormFields because both fields read vrPraviloPrijenos, which stays null until
 * the wrapper is assigned.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrPraviloPrijenosWrapper;

public class VrPraviloPrijenosForm extends FreeForm {
	protected VrPraviloPrijenosWrapper vrPraviloPrijenos;

	public VrPraviloPrijenosForm(FormFrame formFrame) {
		super(formFrame);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(vrPraviloPrijenos = new VrPraviloPrijenosWrapper());
		vrPraviloPrijenos.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifVrPraviloPrijenosFF = new TextFormField(
				"F.sifVrPraviloPrijenos", "Šifra", "", 4, this);
		addFormField(sifVrPraviloPrijenosFF, vrPraviloPrijenos.sifVrPraviloPrijenos);
		// A newline follows each field, so the description sits below the code rather than beside
		// it.
		simpleLayoutAddNewline();

		FormField opisVrPraviloPrijenosFF = new TextFormField("F.opisVrPraviloPrijenos",
				"Opis", "", 30, this);
		addFormField(opisVrPraviloPrijenosFF, vrPraviloPrijenos.opisVrPraviloPrijenos);
		simpleLayoutAddNewline();
	}
}
