/*
 * Holds one VrStudijMLListaForm, the list view bound by VrStudijMLFrame, and passes itself with a
 * fixed title to the grid report preview.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.VrStudijMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrStudijMLListaFrame extends ClassicFormFrame {
   
    /**
     * Null until init assigns it.
     */
    protected VrStudijMLListaForm vrStudijForm;   
    
    protected void init() {
        vrStudijForm = new VrStudijMLListaForm(this);
        addForm(vrStudijForm);
        addFrameComponent(vrStudijForm);
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Vrste studija");
    }
    
}
