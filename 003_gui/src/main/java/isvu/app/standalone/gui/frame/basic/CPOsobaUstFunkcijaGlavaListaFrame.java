/*
 * Hosts a single CPOsobaUstFunkcijaGlavaListaForm in a frame and offers a grid report preview of
 * it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPOsobaUstFunkcijaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class CPOsobaUstFunkcijaGlavaListaFrame extends ClassicFormFrame {

    protected CPOsobaUstFunkcijaGlavaListaForm cPOsobaUstFunkcijaGlavaListaForm;

    /**
     * Creates the form with this frame as owner and registers it through both addForm and
     * addFrameComponent.
     */
    protected void init() {
        cPOsobaUstFunkcijaGlavaListaForm = new CPOsobaUstFunkcijaGlavaListaForm(this);
        addForm(cPOsobaUstFunkcijaGlavaListaForm);
        addFrameComponent(cPOsobaUstFunkcijaGlavaListaForm);
    }

    /**
     * Hands this frame to IsvuGridFormReportPreview with "" as the title argument.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "");
    }

}
