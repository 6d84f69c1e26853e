/*
 * Builds a single-record form over a NositeljWrapper, binding five of its columns to text inputs
 * with a layout break after each. The constructor creates the wrapper first because
 * setDefaultFormFields reads its columns, and it calls addToForm only after all inputs exist.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NositeljWrapper;

public class NositeljForm extends FreeForm {
	/**
	 * Set by setDefaultWrapper and read by setDefaultFormFields, so it stays null until the
	 * constructor's first step has run.
	 */
	protected NositeljWrapper nositelj;

	public NositeljForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(nositelj = new NositeljWrapper());
		nositelj.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, nositelj.sifPred);
		simpleLayoutAddNewline();

		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka djelatnika", "", 4, this);
		addFormField(oznOsobaFF, nositelj.oznOsoba);
		simpleLayoutAddNewline();

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, nositelj.sifVU);
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, nositelj.akGodina);
		simpleLayoutAddNewline();

		FormField rbrNositeljFF = new TextFormField("F.rbrNositelj", "Redni broj", "", 2, this);
		addFormField(rbrNositeljFF, nositelj.rbrNositelj);
		simpleLayoutAddNewline();
	}
}
