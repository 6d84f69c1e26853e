/*
 * Lists _SysuserWrapper rows in a grid with login, role and description columns, all taken
 * directly from _sysuser. The fetch list also names the nested _role wrapper. The wrapper must be
 * set first because the column bindings read _sysuser.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic._SysuserWrapper;

public class _SysuserListaForm extends GridForm {
	
	protected _SysuserWrapper _sysuser;
	
	public _SysuserListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
	    addToForm();	    
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(_sysuser = new _SysuserWrapper());
		
		_sysuser.setDefaultOrderBy();
		// Both _sysuser and its nested _role wrapper are fetched, while the rolename column below
		// binds to _sysuser.rolename.
		setFetchFields(new Object[]{
				_sysuser,
				_sysuser._role
			});
	}
	
	@Override
	public void setDefaultFormFields() {
		FormField login_nameFF = new TextFormField("F.login_name","Login","", 6, this);
		addFormField(login_nameFF, _sysuser.login_name);
		
		FormField rolenameFF = new TextFormField("F.rolename","Rola","", 6, this);
		addFormField(rolenameFF, _sysuser.rolename);
		
		FormField descriptionFF = new TextFormField("F.description","Opis","", 30, this);
		addFormField(descriptionFF, _sysuser.description);
	}
}
