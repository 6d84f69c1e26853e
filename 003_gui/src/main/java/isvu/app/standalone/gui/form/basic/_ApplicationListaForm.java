/*
 * Lists _ApplicationWrapper rows in a grid with name and description columns, fetched from that
 * wrapper alone. The constructor installs the wrapper, binds both columns, then calls addToForm.
 * The binding step reads _application, which stays null until setDefaultWrapper runs.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic._ApplicationWrapper;

public class _ApplicationListaForm extends GridForm {
	
	protected _ApplicationWrapper _application;
	
	public _ApplicationListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
	    addToForm();	    
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(_application = new _ApplicationWrapper());
		
		_application.setDefaultOrderBy();
		// Only _application is fetched, and no nested wrapper is named here.
		setFetchFields(new Object[]{
				_application
			});
	}
	
	@Override
	public void setDefaultFormFields() {
		FormField appNameFF = new TextFormField("F.appName","Ime","", 10, this);
		addFormField(appNameFF, _application.appName);
		
		FormField appDescriptionFF = new TextFormField("F.appDescription","Opis","", 20, this);
		addFormField(appDescriptionFF, _application.appDescription);		
	}
}
