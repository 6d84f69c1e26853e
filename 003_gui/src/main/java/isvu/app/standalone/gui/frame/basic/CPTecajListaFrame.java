/*
 * Hosts a single CPTecajListaForm in a frame and offers a grid report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPTecajListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class CPTecajListaFrame extends ClassicFormFrame {

    protected CPTecajListaForm cPTecajListaForm;

    /**
     * Creates the form with this frame as owner and registers it through addForm and
     * addFrameComponent.
     */
    protected void init() {
        cPTecajListaForm = new CPTecajListaForm(this);
        addForm(cPTecajListaForm);
        addFrameComponent(cPTecajListaForm);
    }

    /**
     * Passes this frame with a "" title to the grid preview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "");
    }

}
