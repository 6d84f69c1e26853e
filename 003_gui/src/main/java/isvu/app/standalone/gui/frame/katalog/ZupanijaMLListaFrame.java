/*
 * List counterpart of ZupanijaMLFrame: one ZupanijaMLListaForm and a preview that passes this
 * frame and a fixed title to the grid report helper.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.ZupanijaMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZupanijaMLListaFrame extends ClassicFormFrame {
    
    /**
     * Null until init assigns it.
     */
    protected ZupanijaMLListaForm zupanija;
    
    protected void init() {
        zupanija = new ZupanijaMLListaForm(this);
        addForm(zupanija);
        addFrameComponent(zupanija);
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Županije");
    }
    
}
