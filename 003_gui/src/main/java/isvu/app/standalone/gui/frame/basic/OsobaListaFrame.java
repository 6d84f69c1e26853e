/*
 * Builds the person list window: init creates the list form on this frame and registers it, and
 * preview hands the frame to the shared grid report builder under the title "Osoba".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OsobaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * OsobaFrame opens this window by the class name string in OSOBA_LISTA_CLASS.
 */
public class OsobaListaFrame extends ClassicFormFrame {
    
    /**
     * Main panel - form
     */
    protected OsobaListaForm osobaListaForm;

      
    
    /**
     * Incializacija frame-a.
     */
    protected void init() {
        
        // OsobaLista form
        osobaListaForm = new OsobaListaForm(this);
        this.addForm(osobaListaForm);
        this.addFrameComponent(osobaListaForm);
        
    }
    
    /**
     * Metoda pokreće generiranje PDF izvještaja.
     */
    public void preview() {
        
        IsvuGridFormReportPreview.preview(this, "Osoba");
        
    }    
    
}
