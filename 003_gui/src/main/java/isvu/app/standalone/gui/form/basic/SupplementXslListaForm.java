/*
 * Lists SupplementXslWrapper rows in a grid showing only oznVer, in the wrapper's default order,
 * with the wrapper created before the field binding reads supplementXsl.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SupplementXslWrapper;

public class SupplementXslListaForm extends GridForm {

	protected SupplementXslWrapper supplementXsl;
	
	public SupplementXslListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(supplementXsl = new SupplementXslWrapper());
		supplementXsl.setDefaultOrderBy();
		// The wrapper alone is fetched, since the single grid column oznVer belongs to it and no
		// join is used.
		setFetchFields(new Object[] { supplementXsl });
	}

	@Override
	public void setDefaultFormFields() {
		FormField oznVerFF;
		
		addFormField(
				oznVerFF = new TextFormField(
						"F.oznVer", "Verzija", "", 10, this),
				supplementXsl.oznVer);
	}
	
}
