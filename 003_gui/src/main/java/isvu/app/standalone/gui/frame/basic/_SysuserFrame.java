/*
 * Edit frame for _Sysuser records. init creates one _SysuserForm, hands it to addForm and
 * addFrameComponent, and binds the list view to _SysuserListaFrame. It then makes two bindLookup
 * calls, toward _RoleFrame and toward _RoleListaFrame, and both use the rolename field.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic._SysuserForm;

public class _SysuserFrame extends ClassicFormFrame{

    //---_Sysuser---
    public static final String _SYSUSER_LISTA_NAME = "_sysuser_lista";
    public static final String _SYSUSER_LISTA_TITLE = "Lista - *SYSTEM: Users";
    public static final String _SYSUSER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic._SysuserListaFrame";

    //---_Role---
    public static final String _ROLE_NAME = "_role";
    public static final String _ROLE_TITLE = "*SYSTEM: Role Name";
    public static final String _ROLE_MENU = _ROLE_TITLE;
    public static final String _ROLE_CLASS = "isvu.app.standalone.gui.frame.basic._RoleFrame";
    public static final String _ROLE_LISTA_NAME = "_role_lista";
    public static final String _ROLE_LISTA_TITLE = "Lista - *SYSTEM: Role Name";
    public static final String _ROLE_LISTA_MENU = _ROLE_LISTA_TITLE;
    public static final String _ROLE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic._RoleListaFrame";
    
    protected _SysuserForm _sysuserForm;

    protected void init(){
        //_Sysuser
        _sysuserForm = new _SysuserForm(this);
        addForm(_sysuserForm);
        addFrameComponent(_sysuserForm);
        bindList(_SYSUSER_LISTA_NAME, _SYSUSER_LISTA_TITLE, _SYSUSER_LISTA_CLASS);


        //_Role
        Object[] bfFk_Role = {"F.rolename"};
        Object[] bfPk_Role = {"F.rolename"};
        bindLookup("Lookup free", _ROLE_TITLE, _ROLE_NAME, _ROLE_TITLE, _ROLE_CLASS, _sysuserForm, bfFk_Role, bfPk_Role);
        bindLookup("Lookup grid", _ROLE_LISTA_TITLE, _ROLE_LISTA_NAME, _ROLE_LISTA_TITLE, _ROLE_LISTA_CLASS, _sysuserForm, bfFk_Role, bfPk_Role);
    }
}
