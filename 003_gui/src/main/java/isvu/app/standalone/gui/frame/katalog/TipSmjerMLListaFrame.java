/*
 * Holds one TipSmjerMLListaForm and passes itself, with a fixed report title, to the shared grid
 * report preview; TipSmjerMLFrame points its list binding at this class.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.TipSmjerMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TipSmjerMLListaFrame extends ClassicFormFrame {
    
    /**
     * Null until init assigns it.
     */
    protected TipSmjerMLListaForm tipSmjerForm;
    
    protected void init() {
        tipSmjerForm = new TipSmjerMLListaForm(this);
        addForm(tipSmjerForm);
        addFrameComponent(tipSmjerForm);
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Tipovi smjerova");
    }
    
}
