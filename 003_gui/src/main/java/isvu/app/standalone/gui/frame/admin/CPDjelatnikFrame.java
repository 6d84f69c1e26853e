/*
 * Sets up a single-form frame for a help-desk staff record. init creates one CPDjelatnikForm and
 * registers it both as a form and as the frame's visible component. It then binds a list frame by
 * class name and attaches two person lookups that pair the form's F.oznOsoba with the same field
 * in the opened frame.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.admin.CPDjelatnikForm;

public class CPDjelatnikFrame extends ClassicFormFrame {
    
    
    
    
    /**
     * Each bound window is described by a name, a title, sometimes a menu label, and a fully
     * qualified class name passed as a string; the menu constants reuse the titles.
     */
    public static final String CPDJELATNIK_LISTA_NAME = "cpDjelatnik_lista";
    public static final String CPDJELATNIK_LISTA_TITLE = "Lista-Djelatnik CP";
    public static final String CPDJELATNIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.CPDjelatnikListaFrame";        
    
    public static final String OSOBA_NAME = "osoba";
    public static final String OSOBA_TITLE = "Osoba";
    public static final String OSOBA_MENU = OSOBA_TITLE;
    public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.kadrovska.OsobaMDFrame";        

    public static final String OSOBA_LISTA_NAME = "osoba_lista";
    public static final String OSOBA_LISTA_TITLE = "Lista-Osoba";    
    public static final String OSOBA_LISTA_MENU = OSOBA_LISTA_TITLE;    
    public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.kadrovska.OsobaListaFrame";        
    
    protected CPDjelatnikForm cpDjelatnikForm;
    
    protected void init() {        
        cpDjelatnikForm = new CPDjelatnikForm(this);
        addForm(cpDjelatnikForm);
        addFrameComponent(cpDjelatnikForm);
        
                
        bindList(CPDJELATNIK_LISTA_NAME, CPDJELATNIK_LISTA_TITLE, CPDJELATNIK_LISTA_CLASS);
       
        
        Object[] bfFkOsoba = { "F.oznOsoba" }; // Foreign key
        Object[] bfPkOsoba = { "F.oznOsoba" }; // Primary key                        
        // The free and grid lookups share the same key arrays, so both tie the staff member to a
        // person only through F.oznOsoba.
        bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, cpDjelatnikForm, bfFkOsoba, bfPkOsoba); 
        bindLookup("Lookup grid", OSOBA_LISTA_TITLE, OSOBA_LISTA_NAME, OSOBA_LISTA_MENU, OSOBA_LISTA_CLASS, cpDjelatnikForm, bfFkOsoba, bfPkOsoba);
      
        
    }

}
