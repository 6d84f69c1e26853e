/*
 * Shows one list form as the whole frame: init creates, registers and displays it, and preview
 * prints the grid under a fixed heading.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudStudijVUPPUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudStudijVUPPUListaFrame extends ClassicFormFrame {
    protected StudStudijVUPPUListaForm studStudijVUPPUListaForm;

    protected void init() {
        // The form gets an empty title; the printed heading is supplied separately in preview.
        studStudijVUPPUListaForm = new StudStudijVUPPUListaForm(this, "");
        addForm(studStudijVUPPUListaForm);

        addFrameComponent(studStudijVUPPUListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Studentov studij u visokom učilištu");
    }
}
