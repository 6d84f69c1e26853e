/*
 * Edit frame for _Application records: init creates one _ApplicationForm, hands it to addForm and
 * addFrameComponent, and binds the list view to _ApplicationListaFrame by class name.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic._ApplicationForm;

public class _ApplicationFrame extends ClassicFormFrame{

    //---_Application---
    public static final String _APPLICATION_LISTA_NAME = "_application_lista";
    public static final String _APPLICATION_LISTA_TITLE = "*SYSTEM: Aplikacije";
    /**
     * Plain text, so renaming or moving _ApplicationListaFrame needs this string changed too.
     */
    public static final String _APPLICATION_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic._ApplicationListaFrame";

    protected _ApplicationForm _applicationForm;

    protected void init(){
        //_Application
        _applicationForm = new _ApplicationForm(this);
        addForm(_applicationForm);
        addFrameComponent(_applicationForm);
        bindList(_APPLICATION_LISTA_NAME, _APPLICATION_LISTA_TITLE, _APPLICATION_LISTA_CLASS);
    }
}
