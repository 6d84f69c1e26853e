/*
 * Builds a single-record form for VrPlacanjeWrapper, sorted by the wrapper's default ordering,
 * with the code field and the description field each on its own line. The constructor binds the
 * wrapper before adding fields, since both fields read vrPlacanje.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrPlacanjeWrapper;

public class VrPlacanjeForm extends FreeForm {
	protected VrPlacanjeWrapper vrPlacanje;

	public VrPlacanjeForm(FormFrame formFrame) {
		super(formFrame);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(vrPlacanje = new VrPlacanjeWrapper());
		vrPlacanje.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifVrPlacanjeFF = new TextFormField("F.sifVrPlacanje",
				"Šifra načina plaćanja", "", 2, this);
		addFormField(sifVrPlacanjeFF, vrPlacanje.sifVrPlacanje);
		// A newline after each field stacks the two fields vertically instead of placing them side
		// by side.
		simpleLayoutAddNewline();

		FormField opisVrPlacanjeFF = new TextFormField("F.opisVrPlacanje",
				"Opis načina plaćanja", "", 20, this);
		addFormField(opisVrPlacanjeFF, vrPlacanje.opisVrPlacanje);
		simpleLayoutAddNewline();
	}
}
