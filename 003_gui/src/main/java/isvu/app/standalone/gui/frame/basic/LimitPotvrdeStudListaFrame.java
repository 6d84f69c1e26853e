/*
 * List window for certificate limit records: init creates, registers and adds one
 * LimitPotvrdeStudListaForm, and preview passes this frame and a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.LimitPotvrdeStudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class LimitPotvrdeStudListaFrame extends ClassicFormFrame {
    protected LimitPotvrdeStudListaForm limitPotvrdeStudListaForm;

    protected void init() {
        limitPotvrdeStudListaForm = new LimitPotvrdeStudListaForm(this);
        addForm(limitPotvrdeStudListaForm);
        addFrameComponent(limitPotvrdeStudListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this , "Ograni\u010denje broja potvrda za nekog studenta");
    };

}
