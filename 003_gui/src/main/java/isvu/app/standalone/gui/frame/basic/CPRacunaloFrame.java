/*
 * Builds the edit frame for CPRacunalo records with one form and a list binding, and no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPRacunaloForm;

public class CPRacunaloFrame extends ClassicFormFrame {

    public static final String CPRACUNALO_LISTA_NAME = "cPRacunalo_lista";
    public static final String CPRACUNALO_LISTA_TITLE = "Lista računala";
    /**
     * A string naming CPRacunaloListaFrame in this package, so renaming or moving that class does
     * not update this value.
     */
    public static final String CPRACUNALO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPRacunaloListaFrame";

    protected CPRacunaloForm cPRacunaloForm;

    protected void init() {
        cPRacunaloForm = new CPRacunaloForm(this);
        addForm(cPRacunaloForm);
        addFrameComponent(cPRacunaloForm);

        bindList(CPRACUNALO_LISTA_NAME, CPRACUNALO_LISTA_TITLE, CPRACUNALO_LISTA_CLASS);

    }
}
