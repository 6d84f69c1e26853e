/*
 * Shows Studentov studij u VU records as a list: init creates and registers the list form, and
 * preview passes this frame and a fixed report title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudStudijVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Template, zaglavlje i logika frame-a Studentov studij u VU. Ucitava listaForm-u
 *
 */
public class StudStudijVUListaFrame extends ClassicFormFrame {
    // form:
    protected StudStudijVUListaForm studStudijVUListaForm;

    protected void init() {

        studStudijVUListaForm = new StudStudijVUListaForm(this);
        addForm(studStudijVUListaForm);

        // bindings:
        addFrameComponent(studStudijVUListaForm);
    }

    /**
     * Preview liste.
     */
    public void preview() {
        // The title literal leaves out the "Lista-" prefix that
        // StudStudijVUFrame.STUDSTUDIJVU_LISTA_TITLE carries.
        IsvuGridFormReportPreview.preview(this, "Studentov studij u visokom učilištu");
    }
}
