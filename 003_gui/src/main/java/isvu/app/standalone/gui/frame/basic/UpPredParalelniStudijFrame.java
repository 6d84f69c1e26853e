/*
 * Builds the window for one form: it creates, registers and shows the form, then binds a list
 * window whose class is named in the constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpPredParalelniStudijForm;

public class UpPredParalelniStudijFrame extends ClassicFormFrame {
    public static final String UPPREDPARALELNISTUDIJ_LISTA_NAME = "upPredParalelniStudij_lista";
    public static final String UPPREDPARALELNISTUDIJ_LISTA_TITLE = "Lista-Svi upisani predmeti za jedan paralelni studij po semestrima";
    public static final String UPPREDPARALELNISTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpPredParalelniStudijListaFrame";


    protected UpPredParalelniStudijForm upPredParalelniStudijForm;

    protected void init() {
        upPredParalelniStudijForm = new UpPredParalelniStudijForm(this);

        addForm(upPredParalelniStudijForm);

        addFrameComponent(upPredParalelniStudijForm);

        // The three constants go together as the name, title and class of that list window; this
        // frame binds no lookups.
        bindList(UPPREDPARALELNISTUDIJ_LISTA_NAME, UPPREDPARALELNISTUDIJ_LISTA_TITLE, UPPREDPARALELNISTUDIJ_LISTA_CLASS);

    }


}
