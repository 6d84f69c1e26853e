/*
 * Sets up the list frame whose class name TerminPokazPismeniFrame passes to bindList. init creates
 * one TerminPokazPismeniListaForm and registers it twice, and preview passes this frame and a
 * fixed title to the grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TerminPokazPismeniListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TerminPokazPismeniListaFrame extends ClassicFormFrame {
    
    protected TerminPokazPismeniListaForm terminPokazPismeniListaForm; 
    
    protected void init() {
        terminPokazPismeniListaForm = new TerminPokazPismeniListaForm(this);
        addForm(terminPokazPismeniListaForm);
        
        addFrameComponent(terminPokazPismeniListaForm);
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Pokazivanje zada\u0107a");
    }
    
}
