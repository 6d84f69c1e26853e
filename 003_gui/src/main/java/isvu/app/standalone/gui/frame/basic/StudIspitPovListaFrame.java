/*
 * Shows the list form for students before an examination board and previews it as a grid report.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudIspitPovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudIspitPovListaFrame extends ClassicFormFrame {

    protected StudIspitPovListaForm studIspitPovListaForm = null;

    protected void init() {
        studIspitPovListaForm = new StudIspitPovListaForm(this);
        addForm(studIspitPovListaForm);
        addFrameComponent(studIspitPovListaForm);
    }

    /**
     * Hands this frame and a fixed title to IsvuGridFormReportPreview to produce the preview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Student pred ispitnim povjerenstvom");
    }
}
