/*
 * Edit frame for _Role records: init creates one _RoleForm, hands it to addForm and
 * addFrameComponent, and binds the list view to _RoleListaFrame by class name.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic._RoleForm;

public class _RoleFrame extends ClassicFormFrame{

    //---_Role---
    public static final String _ROLE_LISTA_NAME = "_role_lista";
    public static final String _ROLE_LISTA_TITLE = "Lista - *SYSTEM: Role Name";
    /**
     * _SysuserFrame repeats these three list values in its own _ROLE_LISTA constants, so a change
     * here has to be copied there.
     */
    public static final String _ROLE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic._RoleListaFrame";

    protected _RoleForm _roleForm;

    protected void init(){
        //_Role
        _roleForm = new _RoleForm(this);
        addForm(_roleForm);
        addFrameComponent(_roleForm);
        bindList(_ROLE_LISTA_NAME, _ROLE_LISTA_TITLE, _ROLE_LISTA_CLASS);
    }
}
