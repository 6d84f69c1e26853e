/*
 * Shows the list form of students' learning agreements and previews it as a grid report.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudLAListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudLAListaFrame extends ClassicFormFrame {

    protected StudLAListaForm studLAListaForm = null;

    protected void init() {
        studLAListaForm = new StudLAListaForm(this);
        addForm(studLAListaForm);
        addFrameComponent(studLAListaForm);
    }

    /**
     * Gives IsvuGridFormReportPreview this frame and a fixed title.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Studentov ugovor o učenju");
    }
}
