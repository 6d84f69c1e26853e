/*
 * Builds a grid form listing StudomatZaVUWrapper rows, constructing the wrapper with an expand
 * constraint so its orgJed and studomat wrappers are attached and fetched with it. Both
 * constructors end in the two-argument one, which sets up the wrapper, binds two columns and calls
 * addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudomatZaVUWrapper;

public class StudomatZaVUListaForm extends GridForm {
	
	// row wrapper
	protected StudomatZaVUWrapper studomatZaVU;

	public StudomatZaVUListaForm(FormFrame frame) {
		this(frame, null);
	}
	
	public StudomatZaVUListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// The attach pattern set next lists three '|'-separated paths, the root plus its orgJed
		// and studomat members, matching the three objects later passed to setFetchFields.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// attach studomatZaVU with its orgJed and studomat
		rwec.setAttachPattern("/studomatZaVU|/studomatZaVU/orgJed|/studomatZaVU/studomat");
		// set wrapper with rwec
		setWrapper(studomatZaVU = new StudomatZaVUWrapper(rwec));
		// set default order by
		studomatZaVU.setDefaultOrderBy();
		// set fetch fields
		setFetchFields(new Object[] {studomatZaVU, studomatZaVU.orgJed, studomatZaVU.studomat});
	}
	
	public void setDefaultFormFields() {
		// sifVU
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		// Passes one extra false, unlike the IDstudomat field, which uses the two-argument
		// overload.
		addFormField(sifVUFF, studomatZaVU.sifVU, false);
		
		// IDstudomat
		FormField IDstudomatFF = new TextFormField("F.IDstudomat", "ID studomata", "", 11, this);
		addFormField(IDstudomatFF, studomatZaVU.IDstudomat);
	}

}
