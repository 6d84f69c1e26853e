/*
 * Edit window for StudOdslPredForm. init adds the form and binds it to StudOdslPredListaFrame,
 * with no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudOdslPredForm;

public class StudOdslPredFrame extends ClassicFormFrame {
public static final String STUDODSLPRED_LISTA_NAME = "studOdslPred_lista";
public static final String STUDODSLPRED_LISTA_TITLE = "Lista-Odslu\u0161ani predmeti za studenta";
public static final String STUDODSLPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudOdslPredListaFrame";

    protected StudOdslPredForm studOdslPredForm;

    protected void init() {
        studOdslPredForm = new StudOdslPredForm(this);
        addForm(studOdslPredForm);

        addFrameComponent(studOdslPredForm);

        bindList(STUDODSLPRED_LISTA_NAME, STUDODSLPRED_LISTA_TITLE, STUDODSLPRED_LISTA_CLASS);

    }
}
