/*
 * Sets up the list frame whose class name TerminIspitPovFrame passes to bindList. init creates one
 * TerminIspitPovListaForm and registers it twice, and preview passes this frame and a fixed title
 * to the grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TerminIspitPovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TerminIspitPovListaFrame extends ClassicFormFrame {
    
    protected TerminIspitPovListaForm terminIspitPovListaForm; 
    
    protected void init() {
        terminIspitPovListaForm = new TerminIspitPovListaForm(this);
        addForm(terminIspitPovListaForm);
        
        addFrameComponent(terminIspitPovListaForm);
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Termin ispita pred povjerenstvom");
    }
    
}
