/*
 * Shows Student u VU records as a list: init creates and registers StudVUListaForm, and preview
 * passes this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Template, zaglavlje i logika frame-a Student u VU. Ucitava listaForm-u
 *
 */
public class StudVUListaFrame extends ClassicFormFrame {
    // form:
    protected StudVUListaForm studVUListaForm;

    protected void init() {

        studVUListaForm = new StudVUListaForm(this);
        addForm(studVUListaForm);

        // bindings:
        addFrameComponent(studVUListaForm);
    }

    /**
     * Preview liste.
     */
    public void preview() {
        // The literal omits the "Lista-" prefix used by StudVUFrame.STUDVU_LISTA_TITLE.
        IsvuGridFormReportPreview.preview(this, "Student na visokom učilištu");
    }
}
