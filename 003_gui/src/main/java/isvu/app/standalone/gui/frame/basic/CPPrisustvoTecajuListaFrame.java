/*
 * Hosts a single CPPrisustvoTecajuListaForm in a frame and offers a grid report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPPrisustvoTecajuListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class CPPrisustvoTecajuListaFrame extends ClassicFormFrame {

    protected CPPrisustvoTecajuListaForm cPPrisustvoTecajuListaForm;

    /**
     * Creates the form owned by this frame and registers it with both addForm and
     * addFrameComponent.
     */
    protected void init() {
        cPPrisustvoTecajuListaForm = new CPPrisustvoTecajuListaForm(this);
        addForm(cPPrisustvoTecajuListaForm);
        addFrameComponent(cPPrisustvoTecajuListaForm);
    }

    /**
     * Passes this frame and a "" title to IsvuGridFormReportPreview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "");
    }

}
