/*
 * Sets up the edit frame for the cases allowed per language. init builds a PadezJezikForm and
 * registers it as both a form and a frame component. It then binds a companion list frame and two
 * language lookups to it. The bindings come after the form is created because each bindLookup call
 * receives the form as an argument.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PadezJezikForm;

public  class PadezJezikFrame extends ClassicFormFrame {
    /* Names of frame components */
    public static final String PADEZJEZIK_LISTA_NAME = "padezJezik_lista" ;                                        
    public static final String PADEZJEZIK_LISTA_TITLE = "Lista - Dozvoljeni padeži na jeziku" ;
    public static final String PADEZJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PadezJezikListaFrame" ;
    
    public static final String JEZIK_NAME = "jezik" ;                                                        
    public static final String JEZIK_TITLE  = "Jezik" ;                                                 
    public static final String JEZIK_MENU   = "Jezik" ;                                                    
    /**
     * Class names go to bindList and bindLookup as fully qualified strings, not as class
     * references.
     */
    public static final String JEZIK_CLASS  = "isvu.app.standalone.gui.frame.basic.JezikFrame" ;                
    
    public static final String JEZIK_LISTA_NAME = "jezik_lista" ;                                              
    public static final String JEZIK_LISTA_TITLE  = "Lista - Jezik" ;                                          
    public static final String JEZIK_LISTA_MENU   = "Lista - Jezik" ;                                             
    public static final String JEZIK_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.JezikListaFrame" ;       
    
    /** Default form */
    protected PadezJezikForm padezJezikForm ;
    
    public PadezJezikFrame() {
    	super() ;
    	// The help ID is set in the constructor, so it is already in place before init runs.
    	setHelpIDString("ID_padezJezik");
    }
    
    /** Initializes frame */
    protected void init() {
    	padezJezikForm = new PadezJezikForm(this) ;
    	addForm(padezJezikForm) ;
        addFrameComponent(padezJezikForm) ;    	     	
        
        this.bindList(PADEZJEZIK_LISTA_NAME, PADEZJEZIK_LISTA_TITLE, PADEZJEZIK_LISTA_CLASS);
        
        // Both arrays hold only F.oznJezik. The same pair goes to the free-form and the grid
        // language lookup, so both variants tie to this form through one and the same field.
        Object[] bfFkJezik = {"F.oznJezik"};                
        Object[] bfPkJezik = {"F.oznJezik"};                
        
        this.bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_MENU, JEZIK_CLASS, padezJezikForm, bfFkJezik, bfPkJezik) ;
        this.bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS, padezJezikForm, bfFkJezik, bfPkJezik) ;
        
    }
    
}
