/*
 * Holds one ZdravOsigMLListaForm, the list bound by ZdravOsigMLFrame, and passes this frame with a
 * fixed title to the grid report preview.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.ZdravOsigMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZdravOsigMLListaFrame extends ClassicFormFrame {
        
    /**
     * Null until init assigns it.
     */
    protected ZdravOsigMLListaForm zdravOsig;
    
    protected void init() {
        zdravOsig = new ZdravOsigMLListaForm(this);
        addForm(zdravOsig);
        addFrameComponent(zdravOsig);
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Zdravstveno osiguranje");
    }
    
}
