/*
 * Hosts a single CPRacunaloListaForm in a frame and offers a grid report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPRacunaloListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class CPRacunaloListaFrame extends ClassicFormFrame {

    protected CPRacunaloListaForm cPRacunaloListaForm;

    /**
     * Creates the form owned by this frame and registers it both as a form and as a frame
     * component.
     */
    protected void init() {
        cPRacunaloListaForm = new CPRacunaloListaForm(this);
        addForm(cPRacunaloListaForm);
        addFrameComponent(cPRacunaloListaForm);
    }

    /**
     * Passes this frame with a "" title to the shared grid preview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "");
    }

}
