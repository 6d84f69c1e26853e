/*
 * List window whose init creates, registers and adds one LiteratListaForm; preview hands this
 * frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.LiteratListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class LiteratListaFrame extends ClassicFormFrame {
    protected LiteratListaForm literatListaForm;

    protected void init() {
        literatListaForm = new LiteratListaForm(this);
        addForm(literatListaForm);
        addFrameComponent(literatListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this , "Literatura za predmet");
    };

}
