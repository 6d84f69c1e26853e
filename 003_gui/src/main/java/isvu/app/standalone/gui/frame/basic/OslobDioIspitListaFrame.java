/*
 * Builds the list window for "Oslobođenje od dijela ispita": init creates the list form on this
 * frame and registers it, and preview hands the frame and a fixed title to the shared grid report
 * builder.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OslobDioIspitListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * OslobDioIspitFrame reaches this class only through the name string in OSLOBDIOISPIT_LISTA_CLASS,
 * so that string must follow any rename.
 */
public class OslobDioIspitListaFrame extends ClassicFormFrame{
    
    /**
     * Main panel - form
     */
    protected OslobDioIspitListaForm oslobDioIspitListaForm;

      
    
    /**
     * Incializacija frame-a.
     */
    protected void init() {
        
        // OslobDioIspitLista form
        oslobDioIspitListaForm = new OslobDioIspitListaForm(this);
        this.addForm(oslobDioIspitListaForm);
        this.addFrameComponent(oslobDioIspitListaForm);
        
    }
    
    /**
     * Metoda pokreće generiranje PDF izvještaja.
     */
    public void preview() {
        
        IsvuGridFormReportPreview.preview(this, "Oslobo\u0111enje od dijela ispita");
        
    }    
    
}
