/*
 * Editing frame for CPAkcijaForm that adds the form and binds a single list action pointing at
 * CPAkcijaListaFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPAkcijaForm;

public class CPAkcijaFrame extends ClassicFormFrame {

    /**
     * CPAKCIJA_LISTA
     */
    public static final String CPAKCIJA_LISTA_NAME = "cPAkcija_lista";
    
    public static final String CPAKCIJA_LISTA_TITLE = "";
    /**
     * The two literals are joined at compile time into one constant string, so the split has no
     * run-time effect.
     */
    public static final String CPAKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame."
        + "basic.CPAkcijaListaFrame";


    protected CPAkcijaForm cPAkcijaForm;

    protected void init() {
        cPAkcijaForm = new CPAkcijaForm(this);
        addForm(cPAkcijaForm);
        addFrameComponent(cPAkcijaForm);



        // LIST ACTIONS
        bindList(CPAKCIJA_LISTA_NAME, CPAKCIJA_LISTA_TITLE, CPAKCIJA_LISTA_CLASS);


    }
}
