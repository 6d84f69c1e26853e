/*
 * Hosts a CPAkcijaListaForm, the list view named by CPAkcijaFrame, and overrides preview to call
 * the shared grid report preview with this frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPAkcijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class CPAkcijaListaFrame extends ClassicFormFrame {

    protected CPAkcijaListaForm cPAkcijaListaForm;

    protected void init() {
        cPAkcijaListaForm = new CPAkcijaListaForm(this);
        addForm(cPAkcijaListaForm);
        addFrameComponent(cPAkcijaListaForm);
    }

    @Override
    public void preview() {
        IsvuGridFormReportPreview.preview(this,"");
    }


}
