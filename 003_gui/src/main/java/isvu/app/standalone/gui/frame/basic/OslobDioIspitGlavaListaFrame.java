/*
 * Builds the list window for "Oslobođenje dijela ispita - glava": init creates one list form tied
 * to this frame and registers it as both form and frame component, and preview passes the frame to
 * the shared grid report builder.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OslobDioIspitGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * OslobDioIspitGlavaFrame opens this window by the fully qualified class name held in
 * OSLOBDIOISPITGLAVA_LISTA_CLASS, so renaming or moving the class must update that string.
 */
public class OslobDioIspitGlavaListaFrame extends ClassicFormFrame{
    
    /**
     * Main panel - form
     */
    protected OslobDioIspitGlavaListaForm oslobDioIspitGlavaListaForm;

      
    
    /**
     * Incializacija frame-a.
     */
    protected void init() {
        
        // OslobDioIspitGlavaLista form
        oslobDioIspitGlavaListaForm = new OslobDioIspitGlavaListaForm(this);
        this.addForm(oslobDioIspitGlavaListaForm);
        this.addFrameComponent(oslobDioIspitGlavaListaForm);
        
    }
    
    /**
     * Metoda pokreće generiranje PDF izvještaja.
     */
    public void preview() {
        
        // The report title is the list title constant without its "Lista-" prefix.
        IsvuGridFormReportPreview.preview(this, "Oslobo\u0111enje dijela ispita - glava");
        
    }    
    
}
