/*
 * Lists vrNast rows in a grid with two text fields, oznVrNast and komentar, using the wrapper's
 * default order and fetching only the root VrNastWrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrNastWrapper;

public class VrNastListaForm extends GridForm {
	protected VrNastWrapper vrNast;

	public VrNastListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Must run before setDefaultFormFields, which dereferences vrNast. The fetch list holds just
	 * the root because both bound members belong to it.
	 */
	public void setDefaultWrapper() {
		setWrapper(vrNast = new VrNastWrapper());
		vrNast.setDefaultOrderBy();
		setFetchFields(new Object[] {vrNast});
	}  

	public void setDefaultFormFields() {
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Oznaka", "", 8, this);
		addFormField(oznVrNastFF, vrNast.oznVrNast);
		
		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 30, this);
		addFormField(komentarFF, vrNast.komentar);

	}

}
