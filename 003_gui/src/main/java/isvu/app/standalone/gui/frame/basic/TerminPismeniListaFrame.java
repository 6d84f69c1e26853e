/*
 * Sets up the list frame whose class name TerminPismeniFrame passes to bindList. init creates one
 * TerminPismeniListaForm and registers it twice, and preview passes this frame and a fixed title
 * to the grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TerminPismeniListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TerminPismeniListaFrame extends ClassicFormFrame {
    
    protected TerminPismeniListaForm terminPismeniListaForm; 
    
    protected void init() {
        terminPismeniListaForm = new TerminPismeniListaForm(this);
        addForm(terminPismeniListaForm);
        
        addFrameComponent(terminPismeniListaForm);
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Termin pismenog ispita");
    }
    
}
