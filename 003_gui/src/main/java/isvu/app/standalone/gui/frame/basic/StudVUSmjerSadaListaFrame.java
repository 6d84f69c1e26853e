/*
 * Shows StudVUSmjerSada records as a list: init creates and registers StudVUSmjerSadaListaForm,
 * and preview passes this frame to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudVUSmjerSadaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Template, zaglavlje i logika frame-a StudVUSmjerSada. Ucitava listaForm-u
 */
public class StudVUSmjerSadaListaFrame extends ClassicFormFrame {
    // form:
    protected StudVUSmjerSadaListaForm studVUSmjerSadaListaForm;

    /**
     * The form is created and then added with addForm and addFrameComponent, the same order every
     * list frame here uses.
     */
    protected void init() {

        studVUSmjerSadaListaForm = new StudVUSmjerSadaListaForm(this);
        addForm(studVUSmjerSadaListaForm);

        // bindings:
        addFrameComponent(studVUSmjerSadaListaForm);
    }

    /**
     * Preview liste.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "");
    }
}
