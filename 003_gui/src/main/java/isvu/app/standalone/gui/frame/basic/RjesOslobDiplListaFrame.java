/*
 * Shows a list frame that holds one RjesOslobDiplListaForm, which init creates and registers.
 * preview hands this frame, with a fixed report title, to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesOslobDiplListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesOslobDiplListaFrame extends ClassicFormFrame {
    
    protected RjesOslobDiplListaForm rjesOslobDiplListaForm;
    
    protected void init() {
        
        // Forms are generated and bound to this frame
        rjesOslobDiplListaForm = new RjesOslobDiplListaForm(this);
        addForm(rjesOslobDiplListaForm);
        addFrameComponent(rjesOslobDiplListaForm);
        
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Oslobođenje od izrade završnog/diplomskog rada");
    }
    
}
