/*
 * A lookup frame around a single predmet form. init also binds a named list frame, given by name,
 * title and class name, so that the matching list can be opened from this frame.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.PredLookupForm;

@SuppressWarnings("serial")
public class PredLookupFrame extends ClassicFormFrame {

    public static final String PRED_LISTA_NAME = "pred_lista";
    public static final String PRED_LISTA_TITLE = "Lista - Predmet";
    public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

    protected PredLookupForm predLookupForm;

    protected void init() {
        predLookupForm = new PredLookupForm(this);
        addForm(predLookupForm);
        addFrameComponent(predLookupForm);
        // The three constants give the bound list's name, its window title and the fully qualified
        // frame class to create.
        bindList(
                PRED_LISTA_NAME,
                PRED_LISTA_TITLE,
                PRED_LISTA_CLASS);
    }

}
