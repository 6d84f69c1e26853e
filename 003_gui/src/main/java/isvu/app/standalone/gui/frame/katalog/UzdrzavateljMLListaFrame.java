/*
 * List counterpart of UzdrzavateljMLFrame, holding one UzdrzavateljMLListaForm and offering a grid
 * report preview with a fixed title.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.UzdrzavateljMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UzdrzavateljMLListaFrame extends ClassicFormFrame {
    
    protected UzdrzavateljMLListaForm uzdrzavatelj;
    
    /**
     * Creates the form around this frame and registers it as both a form and a frame component.
     */
    protected void init() {
        uzdrzavatelj = new UzdrzavateljMLListaForm(this);
        addForm(uzdrzavatelj);
        addFrameComponent(uzdrzavatelj);
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Uzdržavatelji");
    }
    
}
