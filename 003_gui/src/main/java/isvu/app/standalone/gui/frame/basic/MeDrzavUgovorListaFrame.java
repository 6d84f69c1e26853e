/*
 * List window whose init creates, registers and adds one MeDrzavUgovorListaForm; preview passes
 * this frame and a fixed report title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MeDrzavUgovorListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class MeDrzavUgovorListaFrame extends ClassicFormFrame {
    protected MeDrzavUgovorListaForm meDrzavUgovorListaForm;

    protected void init() {
        meDrzavUgovorListaForm = new MeDrzavUgovorListaForm(this);
        addForm(meDrzavUgovorListaForm);
        addFrameComponent(meDrzavUgovorListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this , "Me\u0111udr\u017eavni ugovor o oprostu \u0161kolarine");
    };

}
