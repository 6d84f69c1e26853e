/*
 * Sets up the list frame whose class name TerminProvjeraKPFrame passes to bindList. init creates
 * one TerminProvjeraKPListaForm and registers it twice, and preview passes this frame and a fixed
 * title to the grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TerminProvjeraKPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TerminProvjeraKPListaFrame extends ClassicFormFrame {
    
    protected TerminProvjeraKPListaForm terminProvjeraKPListaForm; 
    
    protected void init() {
        terminProvjeraKPListaForm = new TerminProvjeraKPListaForm(this);
        addForm(terminProvjeraKPListaForm);
        
        addFrameComponent(terminProvjeraKPListaForm);
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Termin provjere kontinuiranog pra\u0107enja");
    }
    
}
