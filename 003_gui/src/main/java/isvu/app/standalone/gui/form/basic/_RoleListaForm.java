/*
 * Lists _RoleWrapper rows in a grid with one rolename column, fetched from _role alone. The
 * constructor order matters: setDefaultFormFields reads _role.rolename, which throws a
 * NullPointerException if the wrapper has not been set first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic._RoleWrapper;

public class _RoleListaForm extends GridForm {
	
	protected _RoleWrapper _role;
	
	public _RoleListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
	    addToForm();	    
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(_role = new _RoleWrapper());
		
		_role.setDefaultOrderBy();
		setFetchFields(new Object[]{
				_role
			});
	}
	
	@Override
	public void setDefaultFormFields() {
		// The second argument is an empty string, as it is in _RoleForm.
		FormField rolenameFF = new TextFormField("F.rolename","","", 6, this);
		addFormField(rolenameFF, _role.rolename);
	}
}
