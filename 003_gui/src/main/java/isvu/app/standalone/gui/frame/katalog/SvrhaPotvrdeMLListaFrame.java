/*
 * List-side partner of SvrhaPotvrdeMLFrame, whose class constant names this class: it holds one
 * SvrhaPotvrdeMLListaForm and offers a preview under a fixed report title.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.SvrhaPotvrdeMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SvrhaPotvrdeMLListaFrame extends ClassicFormFrame {
        
    protected SvrhaPotvrdeMLListaForm svrhaPotvrdeForm;
    
    /**
     * The form receives this frame in its constructor and is then registered twice, as a form and
     * as a frame component.
     */
    protected void init() {
        svrhaPotvrdeForm = new SvrhaPotvrdeMLListaForm(this);
        addForm(svrhaPotvrdeForm);
        addFrameComponent(svrhaPotvrdeForm);
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Svrhe potvrda");
    }
    
}
