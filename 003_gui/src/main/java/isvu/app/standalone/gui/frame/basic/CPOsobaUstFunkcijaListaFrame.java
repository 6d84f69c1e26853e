/*
 * Hosts a single CPOsobaUstFunkcijaListaForm in a frame and offers a grid report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPOsobaUstFunkcijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class CPOsobaUstFunkcijaListaFrame extends ClassicFormFrame {

    protected CPOsobaUstFunkcijaListaForm cPOsobaUstFunkcijaListaForm;

    /**
     * Creates the form with this frame as owner, then registers it both as a form and as a frame
     * component.
     */
    protected void init() {
        cPOsobaUstFunkcijaListaForm = new CPOsobaUstFunkcijaListaForm(this);
        addForm(cPOsobaUstFunkcijaListaForm);
        addFrameComponent(cPOsobaUstFunkcijaListaForm);
    }

    /**
     * Passes this frame and a "" title to the shared grid preview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "");
    }

}
