/*
 * Builds a free-layout edit form over an ObjektProcjenaWrapper with two text fields, each followed
 * by a row break. The constructor fixes the order: the wrapper must exist before fields are bound
 * to its members, and addToForm runs last, after both fields are registered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ObjektProcjenaWrapper;

public class ObjektProcjenaForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper and null before that, so setDefaultFormFields must not run
	 * first.
	 */
	protected ObjektProcjenaWrapper objektProcjena;

	public ObjektProcjenaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(objektProcjena = new ObjektProcjenaWrapper());
		objektProcjena.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifObjektProcjenaFF = new TextFormField("F.sifObjektProcjena", "Šifra objekta procjene", "", 2, this);
		addFormField(sifObjektProcjenaFF, objektProcjena.sifObjektProcjena);
		simpleLayoutAddNewline();
	
	
		FormField opisObjektProcjenaFF = new TextFormField("F.opisObjektProcjena", "Opis objekta procjene", "", 30, this);
		addFormField(opisObjektProcjenaFF, objektProcjena.opisObjektProcjena);
		simpleLayoutAddNewline();
	
	}
	
}
