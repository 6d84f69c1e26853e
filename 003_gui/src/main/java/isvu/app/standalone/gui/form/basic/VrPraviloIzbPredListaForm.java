/*
 * Sets up a grid listing of VrPraviloIzbPredWrapper rows in the wrapper's default order, fetching
 * the whole wrapper. Only the code column is shown; the long description edited in the
 * single-record form is not a column here.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrPraviloIzbPredWrapper;

public class VrPraviloIzbPredListaForm extends GridForm {
	protected VrPraviloIzbPredWrapper vrPraviloIzbPred;

	public VrPraviloIzbPredListaForm(FormFrame formFrame) {
		super(formFrame);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(vrPraviloIzbPred = new VrPraviloIzbPredWrapper());
		vrPraviloIzbPred.setDefaultOrderBy();
		// setFetchFields is called after setWrapper and after the default ordering, on the same
		// wrapper object.
		setFetchFields(new Object[] { vrPraviloIzbPred });
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo",
				"Šifra vrste pravila", "", 2, this);
		addFormField(sifVrPraviloFF, vrPraviloIzbPred.sifVrPravilo);
	}
}
