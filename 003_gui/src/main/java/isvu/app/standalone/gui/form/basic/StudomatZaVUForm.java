/*
 * Builds a free-layout form for one StudomatZaVUWrapper with text fields for its sifVU and
 * IDstudomat properties. The constructor assigns the wrapper before setDefaultFormFields reads its
 * properties, then calls addToForm; no fetch fields are set here.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudomatZaVUWrapper;

public class StudomatZaVUForm extends FreeForm {
	
	// row wrapper
	protected StudomatZaVUWrapper studomatZaVU;

	public StudomatZaVUForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(studomatZaVU = new StudomatZaVUWrapper());
		// set default order by
		studomatZaVU.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		// sifVU
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studomatZaVU.sifVU);
		// Called after each field, not only between them.
		simpleLayoutAddNewline();
		
		// IDstudomat
		FormField IDstudomatFF = new TextFormField("F.IDstudomat", "ID studomata", "", 11, this);
		addFormField(IDstudomatFF, studomatZaVU.IDstudomat);
		simpleLayoutAddNewline();
	}
}
