/*
 * Sets up the edit frame for confirmation parameters. init creates a ParamEPotvrdaForm, registers
 * it as a form and a frame component, and binds its list frame. It then binds an institution
 * lookup and a language lookup, each in a free-form and a grid variant. Each constant group holds
 * the name, title, menu text and class name for one bindLookup call. The class declares no
 * constructor, so unlike PadezJezikFrame it sets no help ID string itself.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamEPotvrdaForm;

public  class ParamEPotvrdaFrame extends ClassicFormFrame {
    /* Names of frame components */         
	public static final String PARAMEPOTVRDA_LISTA_NAME = "paramEPotvrda_lista" ;                                        
    public static final String PARAMEPOTVRDA_LISTA_TITLE = "Lista-Parametri potvrde" ;
    public static final String PARAMEPOTVRDA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ParamEPotvrdaListaFrame" ;

    /**
     * ORGJED_CLASS names the frame opened by the free-form institution lookup, and
     * ORGJED_LISTA_CLASS names the frame opened by the grid one.
     */
    public static final String ORGJED_NAME = "orgJed" ;                                                        
    public static final String ORGJED_TITLE  = "Visoko učilište" ;                                                 
    public static final String ORGJED_MENU   = "Visoko učilište" ;                                                    
    public static final String ORGJED_CLASS  = "isvu.app.standalone.gui.frame.basic.OrgJedFrame" ;                
    
    public static final String ORGJED_LISTA_NAME = "orgJed_lista" ;                                              
    public static final String ORGJED_LISTA_TITLE  = "Lista-Visoko učilište" ;                                          
    public static final String ORGJED_LISTA_MENU   = "Lista-Visoko učilište" ;                                             
    public static final String ORGJED_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame" ;       
    
    public static final String JEZIK_NAME = "jezik" ;                                                        
    public static final String JEZIK_TITLE  = "Jezik" ;                                                 
    public static final String JEZIK_MENU   = "Jezik" ;                                                    
    public static final String JEZIK_CLASS  = "isvu.app.standalone.gui.frame.basic.JezikFrame" ;                
    
    public static final String JEZIK_LISTA_NAME = "jezik_lista" ;                                              
    public static final String JEZIK_LISTA_TITLE  = "Lista-Jezik" ;                                          
    public static final String JEZIK_LISTA_MENU   = "Lista-Jezik" ;                                             
    public static final String JEZIK_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.JezikListaFrame" ;       
    
    
    /** Default form */
	protected ParamEPotvrdaForm paramEPotvrdaForm ;
	
	/** Initializes frame */
    protected void init() {
    	// The form must exist before the bindings below, since every bindLookup call receives it
    	// as an argument.
    	paramEPotvrdaForm = new ParamEPotvrdaForm(this) ;
    	addForm(paramEPotvrdaForm) ;
        addFrameComponent(paramEPotvrdaForm) ;    	     	
        
        this.bindList(PARAMEPOTVRDA_LISTA_NAME, PARAMEPOTVRDA_LISTA_TITLE, PARAMEPOTVRDA_LISTA_CLASS);
        
        
        // The institution link pairs F.sifVU in the first array with F.sifOrgJed in the second,
        // while both language arrays hold F.oznJezik. Each pair of arrays is shared by the free
        // and grid binding of its lookup, so changing one array changes both variants.
        Object[] bfFkOrgJed = {"F.sifVU"};                
        Object[] bfPkOrgJed = {"F.sifOrgJed"};                
        Object[] bfFkJezik = {"F.oznJezik"};                
        Object[] bfPkJezik = {"F.oznJezik"};                
        
        this.bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, paramEPotvrdaForm, bfFkOrgJed, bfPkOrgJed) ;
        this.bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, paramEPotvrdaForm, bfFkOrgJed, bfPkOrgJed) ;
        
        this.bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_MENU, JEZIK_CLASS, paramEPotvrdaForm, bfFkJezik, bfPkJezik) ;
        this.bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS, paramEPotvrdaForm, bfFkJezik, bfPkJezik) ;
    }
    
}
