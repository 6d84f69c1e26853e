/*
 * Builds a free-layout edit form for an _RoleWrapper record with a single text field for rolename.
 * The second argument of that field, which other forms fill with text such as Ime or Opis, is an
 * empty string here, as it is in _RoleListaForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic._RoleWrapper;

public class _RoleForm extends FreeForm {
	
	protected _RoleWrapper _role;
	
	public _RoleForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
	    addToForm();	    
	}
	
	@Override
	public void setDefaultWrapper() {
		// The wrapper must exist before setDefaultFormFields reads _role.rolename.
		setWrapper(_role = new _RoleWrapper());
		
		_role.setDefaultOrderBy();
	}
	
	@Override
	public void setDefaultFormFields() {
		FormField rolenameFF = new TextFormField("F.rolename","","", 6, this);
		addFormField(rolenameFF, _role.rolename);
		simpleLayoutAddNewline();
	}
}
