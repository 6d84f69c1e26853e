/*
 * Sets up a grid listing of VrPlacanjeWrapper rows in the wrapper's default order, fetching the
 * whole wrapper and showing columns for code and description.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrPlacanjeWrapper;

public class VrPlacanjeListaForm extends GridForm {
	protected VrPlacanjeWrapper vrPlacanje;

	public VrPlacanjeListaForm(FormFrame formFrame) {
		super(formFrame);
		// setDefaultWrapper must come first, because setDefaultFormFields reads vrPlacanje, which
		// is null until then.
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(vrPlacanje = new VrPlacanjeWrapper());
		vrPlacanje.setDefaultOrderBy();
		// The fetch list holds just the wrapper, because both columns below are its own.
		setFetchFields(new Object[] { vrPlacanje });
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifVrPlacanjeFF = new TextFormField("F.sifVrPlacanje",
				"Šifra načina plaćanja", "", 2, this);
		addFormField(sifVrPlacanjeFF, vrPlacanje.sifVrPlacanje);

		FormField opisVrPlacanjeFF = new TextFormField("F.opisVrPlacanje",
				"Opis načina plaćanja", "", 20, this);
		addFormField(opisVrPlacanjeFF, vrPlacanje.opisVrPlacanje);
	}
}
