/*
 * Builds a free-layout edit form for an _SysuserWrapper record with login_name, rolename and
 * description text fields, each ended by simpleLayoutAddNewline. The constructor sets the wrapper
 * before binding fields, because each binding dereferences _sysuser.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic._SysuserWrapper;

public class _SysuserForm extends FreeForm {
	
	protected _SysuserWrapper _sysuser;
	
	public _SysuserForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
	    addToForm();	    
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(_sysuser = new _SysuserWrapper());
		
		_sysuser.setDefaultOrderBy();
	}
	
	@Override
	public void setDefaultFormFields() {
		// The second arguments here are empty strings, while _SysuserListaForm passes Login, Rola
		// and Opis for the same three fields.
		FormField login_nameFF = new TextFormField("F.login_name","","", 6, this);
		addFormField(login_nameFF, _sysuser.login_name);
		simpleLayoutAddNewline();
		
		FormField rolenameFF = new TextFormField("F.rolename","","", 6, this);
		addFormField(rolenameFF, _sysuser.rolename);
		simpleLayoutAddNewline();
		
		FormField descriptionFF = new TextFormField("F.description","","", 30, this);
		addFormField(descriptionFF, _sysuser.description);
		simpleLayoutAddNewline();
	}
}
