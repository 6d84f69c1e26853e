/*
 * Builds a single-record editing frame around one AnketaNastavnikForm and registers a list action
 * that names AnketaNastavnikListaFrame by its fully qualified class name, along with a list name
 * and title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AnketaNastavnikForm;

public class AnketaNastavnikFrame extends ClassicFormFrame {

    /**
     * ANKETANASTAVNIK_LISTA
     */
    public static final String ANKETANASTAVNIK_LISTA_NAME = "anketaNastavnik_lista";
    public static final String ANKETANASTAVNIK_LISTA_TITLE = "Lista-Anketa za nastavnika";
    public static final String ANKETANASTAVNIK_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.AnketaNastavnikListaFrame";

    protected AnketaNastavnikForm anketaNastavnikForm;

    /**
     * Creates the form with this frame as its owner and adds it both as a form and as a frame
     * component before the list action is bound.
     */
    protected void init() {
        anketaNastavnikForm = new AnketaNastavnikForm(this);
        addForm(anketaNastavnikForm);
        addFrameComponent(anketaNastavnikForm);

        // LIST ACTIONS
        bindList(ANKETANASTAVNIK_LISTA_NAME, ANKETANASTAVNIK_LISTA_TITLE, ANKETANASTAVNIK_LISTA_CLASS);

    }
}
