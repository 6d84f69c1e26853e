/*
 * Grid counterpart of the ObjektProcjena free form, with the same wrapper and the same two bound
 * text fields but no row breaks. The wrapper is also handed to setFetchFields. As in the free
 * form, the constructor creates the wrapper before binding fields and calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ObjektProcjenaWrapper;

public class ObjektProcjenaListaForm extends GridForm {

	protected ObjektProcjenaWrapper objektProcjena;

	public ObjektProcjenaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(objektProcjena = new ObjektProcjenaWrapper());
		objektProcjena.setDefaultOrderBy();
		// Only the top-level wrapper is listed, because both columns read its own members and no
		// nested object.
		setFetchFields(new Object[]{objektProcjena});
	}
	
	public void setDefaultFormFields() {
		FormField sifObjektProcjenaFF = new TextFormField("F.sifObjektProcjena", "Šifra objekta procjene", "", 2, this);
		addFormField(sifObjektProcjenaFF, objektProcjena.sifObjektProcjena);

		FormField opisObjektProcjenaFF = new TextFormField("F.opisObjektProcjena", "Opis objekta procjene", "", 30, this);
		addFormField(opisObjektProcjenaFF, objektProcjena.opisObjektProcjena);

	}
	
}
