/*
 * Shows students on the graduate study as a list: init creates and registers
 * StudZaDiplStudListaForm, and preview passes this frame and a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudZaDiplStudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Template, zaglavlje i logika frame-a studenti na diplomskom studiju. Ucitava listForm-u
 *
 */
public class StudZaDiplStudListaFrame extends ClassicFormFrame {
    // form:
    protected StudZaDiplStudListaForm studZaDiplStudListaForm;

    protected void init() {

        studZaDiplStudListaForm = new StudZaDiplStudListaForm(this);
        addForm(studZaDiplStudListaForm);

        // bindings:
        addFrameComponent(studZaDiplStudListaForm);
    }

    /**
     * Preview liste.
     */
    public void preview() {
        // This is the same title literal that StudStudijVUListaFrame passes, so both previews show
        // the same heading.
        IsvuGridFormReportPreview.preview(this, "Studentov studij u visokom učilištu");
    }

}
