/*
 * Sets up the editing frame for StudVUSmjerSada records: init creates and registers
 * StudVUSmjerSadaForm and binds its list frame, with no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudVUSmjerSadaForm;

/**
 * Template, zaglavlje i logika frame-a StudVUSmjerSada. Ucitava osnovnu formu i povezuje
 * listu.
 */
public class StudVUSmjerSadaFrame extends ClassicFormFrame {
    // public aliases:
    public static final String STUDVUSMJERSADA_LISTA_NAME = "studVUSmjerSada_lista";
    public static final String STUDVUSMJERSADA_LISTA_TITLE = "Lista-";
    public static final String STUDVUSMJERSADA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUSmjerSadaListaFrame";

    // form:
    protected StudVUSmjerSadaForm studVUSmjerSadaForm;

    /**
     * The form is created and registered before bindList. No bindLookup call follows, so the list
     * frame is the only frame bound here.
     */
    protected void init() {
        studVUSmjerSadaForm = new StudVUSmjerSadaForm(this);
        addForm(studVUSmjerSadaForm);
        addFrameComponent(studVUSmjerSadaForm);

        // bind list form:
        bindList(STUDVUSMJERSADA_LISTA_NAME, STUDVUSMJERSADA_LISTA_TITLE, STUDVUSMJERSADA_LISTA_CLASS);
    }

}
