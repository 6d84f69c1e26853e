/*
 * Sets up the per-institution edit frame for confirmation parameters and pre-fills the query of
 * the study-structure list. init creates a ParamEPotvrdaVUForm, registers it, binds its list
 * frame, then binds institution, language, study-structure and study-level lookups.
 * customizeOpening reads lastChild, an inherited field holding a child frame. For the
 * study-structure list it copies this form's F.sifVU value into the F.sifVU query string of that
 * child's default form. The check relies on SMJER_LISTA_NAME, the name given to the grid
 * study-structure lookup in init, so renaming that constant changes both places together.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.ParamEPotvrdaVUForm;

public  class ParamEPotvrdaVUFrame extends ClassicFormFrame {
    /* Names of frame components */         
	public static final String PARAMEPOTVRDAVU_LISTA_NAME = "paramEPotvrdaVU_lista" ;                                        
    /**
     * This title is the same as the list title in ParamEPotvrdaFrame, so both list frames show
     * Lista-Parametri potvrde.
     */
    public static final String PARAMEPOTVRDAVU_LISTA_TITLE = "Lista-Parametri potvrde" ;
    public static final String PARAMEPOTVRDAVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ParamEPotvrdaVUListaFrame" ;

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
    
    /**
     * SMJER_LISTA_NAME is also the name customizeOpening compares against before it filters a
     * child.
     */
    public static final String SMJER_NAME = "smjer" ;                                                        
    public static final String SMJER_TITLE  = "El. strukt. studija" ;                                                 
    public static final String SMJER_MENU   = "El. strukt. studija" ;                                                    
    public static final String SMJER_CLASS  = "isvu.app.standalone.gui.frame.basic.SmjerFrame" ;                
    
    public static final String SMJER_LISTA_NAME = "smjer_lista" ;                                              
    public static final String SMJER_LISTA_TITLE  = "Lista-El. strukt. studija" ;                                          
    public static final String SMJER_LISTA_MENU   = "Lista-El. strukt. studija" ;                                             
    public static final String SMJER_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame" ;       
    
    /**
     * Study level has only list constants, so it is bound as a grid lookup alone, with no
     * free-form variant.
     */
    public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista" ;                                              
    public static final String RAZSTUDIJ_LISTA_TITLE  = "Lista-Razina studija" ;                                          
    public static final String RAZSTUDIJ_LISTA_MENU   = "Lista-Razina studija" ;                                             
    public static final String RAZSTUDIJ_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame" ;       
    
    /** Default form */
	protected ParamEPotvrdaVUForm paramEPotvrdaVUForm ;
	
	/** Initializes frame */
    protected void init() {
    	paramEPotvrdaVUForm = new ParamEPotvrdaVUForm(this) ;
    	addForm(paramEPotvrdaVUForm) ;
        addFrameComponent(paramEPotvrdaVUForm) ;    	     	
        
        this.bindList(PARAMEPOTVRDAVU_LISTA_NAME, PARAMEPOTVRDAVU_LISTA_TITLE, PARAMEPOTVRDAVU_LISTA_CLASS);
        
        
        Object[] bfFkOrgJed = {"F.sifVU"};                
        Object[] bfPkOrgJed = {"F.sifOrgJed"};                
        Object[] bfFkJezik = {"F.oznJezik"};                
        Object[] bfPkJezik = {"F.oznJezik"};      
        // Study structure is linked through two fields, F.sifVU and F.sifSmjer, in both arrays.
        // sensitiveSmjer lists only F.sifSmjer and is passed as an extra ninth argument, to the
        // two study-structure bindings only.
        Object[] bfFkSmjer = {"F.sifVU","F.sifSmjer"};                
        Object[] bfPkSmjer = {"F.sifVU","F.sifSmjer"};  
        Object[] sensitiveSmjer = {"F.sifSmjer"}; 
        Object[] bfFkRazStudij = {"F.sifRazStudij"};                
        Object[] bfPkRazStudij = {"F.sifRazStudij"};        
        
        this.bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, paramEPotvrdaVUForm, bfFkOrgJed, bfPkOrgJed) ;
        this.bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, paramEPotvrdaVUForm, bfFkOrgJed, bfPkOrgJed) ;
        
        this.bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_MENU, JEZIK_CLASS, paramEPotvrdaVUForm, bfFkJezik, bfPkJezik) ;
        this.bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS, paramEPotvrdaVUForm, bfFkJezik, bfPkJezik) ;
        
        this.bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, paramEPotvrdaVUForm, bfFkSmjer, bfPkSmjer, sensitiveSmjer) ;
        this.bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, paramEPotvrdaVUForm, bfFkSmjer, bfPkSmjer, sensitiveSmjer) ;
        
        this.bindLookup("Lookup grid", RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_CLASS, paramEPotvrdaVUForm, bfFkRazStudij, bfPkRazStudij) ;
    }
    
    /** Pre-filters the study-structure list by the selected institution */
    protected void customizeOpening() {
        // The form is fetched before the name check, so this runs for every child opened, not only
        // the study-structure list.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm() ;

        // Only the grid study-structure list is pre-filled; opening the free-form smjer frame or
        // any other child leaves its query untouched.
        if (lastChild.getName().equals(SMJER_LISTA_NAME)) {
            FormField ff1 = paramEPotvrdaVUForm.getFormField("F.sifVU") ;
            WrapperField wf1 = ff1.getWrapperField() ;
            
            FormField ff2 = childForm.getFormField("F.sifVU") ;
            WrapperField wf2 = ff2.getWrapperField() ;
            
            // When this form's institution field is null, the child's query string is left as it
            // was. Otherwise the value is set as text: an F.sifVU of 42 becomes the query string
            // "42" on the list's F.sifVU field.
            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString()) ;
            }
        }
        
 
    }
}
