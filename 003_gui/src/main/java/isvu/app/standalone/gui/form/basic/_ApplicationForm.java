/*
 * Builds a free-layout edit form for an _ApplicationWrapper record with name and description text
 * fields, each ended by simpleLayoutAddNewline. The constructor calls the overridable
 * setDefaultWrapper and setDefaultFormFields. A subclass override of either therefore runs before
 * that subclass's own field initializers.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic._ApplicationWrapper;

public class _ApplicationForm extends FreeForm {
	
	/**
	 * Shares its object with setWrapper, so the bindings target the form's own wrapper.
	 */
	protected _ApplicationWrapper _application;
	
	public _ApplicationForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
	    addToForm();	    
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(_application = new _ApplicationWrapper());
		
		_application.setDefaultOrderBy();
	}
	
	@Override
	public void setDefaultFormFields() {
		FormField appNameFF = new TextFormField("F.appName","Ime","", 10, this);
		addFormField(appNameFF, _application.appName);
		simpleLayoutAddNewline();
		
		FormField appDescriptionFF = new TextFormField("F.appDescription","Opis","", 20, this);
		addFormField(appDescriptionFF, _application.appDescription);
		simpleLayoutAddNewline();		
	}
}
