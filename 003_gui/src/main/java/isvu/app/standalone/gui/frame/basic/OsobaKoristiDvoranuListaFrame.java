/*
 * Builds the list window for "Korisnici privatne dvorane": init creates the list form on this
 * frame and registers it, and preview passes the frame and a title to the shared grid report
 * builder.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OsobaKoristiDvoranuListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OsobaKoristiDvoranuListaFrame extends ClassicFormFrame{
    
    /**
     * Main panel - form
     */
    protected OsobaKoristiDvoranuListaForm osobaKoristiDvoranuListaForm;

      
    
    /**
     * Incializacija frame-a.
     */
    protected void init() {
        
        // OsobaKoristiDvoranuLista form
        osobaKoristiDvoranuListaForm = new OsobaKoristiDvoranuListaForm(this);
        this.addForm(osobaKoristiDvoranuListaForm);
        this.addFrameComponent(osobaKoristiDvoranuListaForm);
        
    }
    
    /**
     * Metoda pokreće generiranje PDF izvještaja.
     */
    public void preview() {
        
        // This title matches OSOBAKORISTIDVORANU_LISTA_TITLE exactly, which, unlike the other list
        // titles shown, carries no "Lista-" prefix.
        IsvuGridFormReportPreview.preview(this, "Korisnici privatne dvorane");
        
    }    
    
}
