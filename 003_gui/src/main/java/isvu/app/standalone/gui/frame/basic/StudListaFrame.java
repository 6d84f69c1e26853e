/*
 * Shows the student list form in this frame and previews it as a grid report.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudListaFrame extends ClassicFormFrame {

    protected StudListaForm studListaForm = null;

    protected void init() {
        studListaForm = new StudListaForm(this);
        addForm(studListaForm);
        addFrameComponent(studListaForm);
    }

    /**
     * Passes this frame and the fixed title to IsvuGridFormReportPreview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Student");
    }
}
