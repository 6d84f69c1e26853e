/*
 * List counterpart of ZanimanjeMLFrame: one ZanimanjeMLListaForm plus a preview that sends this
 * frame and a fixed title to the grid report helper.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.ZanimanjeMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZanimanjeMLListaFrame extends ClassicFormFrame {
    
    /**
     * Null until init assigns it.
     */
    protected ZanimanjeMLListaForm zanimanje;
    
    protected void init() {
        zanimanje = new ZanimanjeMLListaForm(this);
        addForm(zanimanje);
        addFrameComponent(zanimanje);
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Zanimanja");
    }
    
}
