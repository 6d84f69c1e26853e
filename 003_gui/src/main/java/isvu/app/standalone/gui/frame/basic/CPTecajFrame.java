/*
 * Builds the edit frame for CPTecaj records. init creates one CPTecajForm, registers it, binds a
 * list entry pointing at CPTecajListaFrame, and binds a free and a grid lookup to the _application
 * target. The form is assigned before the bind calls because each lookup receives it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPTecajForm;

public class CPTecajFrame extends ClassicFormFrame {

    public static final String CPTECAJ_LISTA_NAME = "cPTecaj_lista";
    public static final String CPTECAJ_LISTA_TITLE = "";
    /**
     * Names CPTecajListaFrame by string, so a rename of that class is not caught by the compiler.
     */
    public static final String CPTECAJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPTecajListaFrame";

    public static final String _APPLICATION_NAME = "_application";
    public static final String _APPLICATION_TITLE = "*SYSTEM: Aplikacije";
    public static final String _APPLICATION_MENU = "*SYSTEM: Aplikacije";
    /**
     * The free lookup uses _ApplicationFrame and the grid lookup uses _ApplicationListaFrame, both
     * named by string in this package.
     */
    public static final String _APPLICATION_CLASS = "isvu.app.standalone.gui.frame.basic._ApplicationFrame";

    public static final String _APPLICATION_LISTA_NAME = "_application_lista";
    public static final String _APPLICATION_LISTA_TITLE = "*SYSTEM: Aplikacije";
    public static final String _APPLICATION_LISTA_MENU = "*SYSTEM: Aplikacije";
    public static final String _APPLICATION_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic._ApplicationListaFrame";

    protected CPTecajForm cPTecajForm;

    protected void init() {
        cPTecajForm = new CPTecajForm(this);
        addForm(cPTecajForm);
        addFrameComponent(cPTecajForm);

        bindList(CPTECAJ_LISTA_NAME, CPTECAJ_LISTA_TITLE, CPTECAJ_LISTA_CLASS);

        // The _application key is F.appName alone, given identically as the foreign-key and
        // primary-key argument; CPPrisustvoTecajuFrame uses the same field as the first part of
        // its CPTecaj key.
        Object[] bfFk_Application = new Object[]{"F.appName"};
        Object[] bfPk_Application = new Object[]{"F.appName"};

        bindLookup("Lookup free", _APPLICATION_TITLE, _APPLICATION_NAME, _APPLICATION_MENU, _APPLICATION_CLASS, cPTecajForm, bfFk_Application, bfPk_Application);
        bindLookup("Lookup grid", _APPLICATION_LISTA_TITLE, _APPLICATION_LISTA_NAME, _APPLICATION_LISTA_MENU, _APPLICATION_LISTA_CLASS, cPTecajForm, bfFk_Application, bfPk_Application);
     
    }
}
