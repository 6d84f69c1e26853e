/*
 * Creates one form, registers it, places it in the window and binds a list window named by the
 * three constants; no lookups are bound.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpPredStudForm;

public class UpPredStudFrame extends ClassicFormFrame {
    public static final String UPPREDSTUD_LISTA_NAME = "upPredStud_lista";
    public static final String UPPREDSTUD_LISTA_TITLE = "Lista-Upisani predmeti studenta";
    public static final String UPPREDSTUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpPredStudListaFrame";


    protected UpPredStudForm upPredStudForm;

    protected void init() {
        // The form is built first because both registration calls take it as an argument.
        upPredStudForm = new UpPredStudForm(this);

        addForm(upPredStudForm);

        addFrameComponent(upPredStudForm);

        bindList(UPPREDSTUD_LISTA_NAME, UPPREDSTUD_LISTA_TITLE, UPPREDSTUD_LISTA_CLASS);

    }


}
