/*
 * List window whose init creates, registers and adds one MjesecListaForm; preview passes this
 * frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MjesecListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class MjesecListaFrame extends ClassicFormFrame {
    protected MjesecListaForm mjesecListaForm;

    protected void init() {
        mjesecListaForm = new MjesecListaForm(this);
        addForm(mjesecListaForm);
        addFrameComponent(mjesecListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this , "Mjeseci u godini");
    };

}
