/*
 * Shows StudomatWrapper rows in a grid. The constructor creates the wrapper, binds three text
 * columns to its fields and then calls addToForm. setDefaultWrapper must run first, because
 * setDefaultFormFields reads the studomat field that it assigns.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudomatWrapper;

public class StudomatListaForm extends GridForm {
	
	protected StudomatWrapper studomat;	
	
	public StudomatListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Builds the wrapper with an expand constraint whose attach pattern is "/studomat" and applies
	 * its default ordering. The wrapper itself is the only fetch target.
	 */
	public void setDefaultWrapper() { 
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/studomat");
		setWrapper(studomat = new StudomatWrapper(rwec));
		studomat.setDefaultOrderBy();
		setFetchFields(new Object[] {studomat});
	}

	public void setDefaultFormFields() { 
		FormField IDstudomatFF = new TextFormField("F.IDstudomat", "ID studomata", "", 11, this);
		addFormField(IDstudomatFF, studomat.IDstudomat);
		
		FormField opisFF = new TextFormField("F.opis", "Opis", "", 27, this);
		addFormField(opisFF, studomat.opis);
		
		FormField lastTimeAccessedFF = new TextFormField("F.lastTimeAccessed", "Vrijeme posljednjeg pristupa", "", 11, this);
		addFormField(lastTimeAccessedFF, studomat.lastTimeAccessed);
	}
}
