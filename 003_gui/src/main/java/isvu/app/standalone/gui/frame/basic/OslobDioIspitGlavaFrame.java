package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OslobDioIspitGlavaForm;

/**
 * Edit form for Oslobođenje dijela ispita - glava; it binds only its list frame and no lookups.
 */
public class OslobDioIspitGlavaFrame extends ClassicFormFrame{
    
    /** nametag for Oslobođenje dijela ispita - glava */
    public static final String OSLOBDIOISPITGLAVA_LISTA_NAME    = "oslobDioIspitGlava_lista";
    
    /** titletag for Oslobođenje dijela ispita - glava */
    public static final String OSLOBDIOISPITGLAVA_LISTA_TITLE   = "Lista-Oslobo\u0111enje dijela ispita - glava";
    
    /** classvaluetag for Oslobođenje dijela ispita - glava */
    public static final String OSLOBDIOISPITGLAVA_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.OslobDioIspitGlavaListaFrame";
    

    
    /**
     * Main panel - form
     */
    protected OslobDioIspitGlavaForm oslobDioIspitGlavaForm;

      
    
    /**
     * Incializacija frame-a.
     */
    protected void init() {
        
        // OslobDioIspitGlava form
        oslobDioIspitGlavaForm = new OslobDioIspitGlavaForm(this);
        // The form is created before registration, because both calls take the same instance.
        this.addForm(oslobDioIspitGlavaForm);
        // Adding the form as a component is what puts it on screen; registration alone does not
        // show it.
        this.addFrameComponent(oslobDioIspitGlavaForm);
        
        
        // OslobDioIspitGlava Lista frame
        this.bindList(OslobDioIspitGlavaFrame.OSLOBDIOISPITGLAVA_LISTA_NAME, OslobDioIspitGlavaFrame.OSLOBDIOISPITGLAVA_LISTA_TITLE, OslobDioIspitGlavaFrame.OSLOBDIOISPITGLAVA_LISTA_CLASS);
        
        
      
    }
    
}
