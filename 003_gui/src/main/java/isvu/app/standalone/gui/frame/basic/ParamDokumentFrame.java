/*
 * Sets up the edit frame for document parameters. The constructor assigns the help ID
 * ID_paramDokument. init builds a ParamDokumentForm, registers it as a form and a frame component,
 * and binds the companion list frame named by the three constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamDokumentForm;

public  class ParamDokumentFrame extends ClassicFormFrame {
    /* Names of frame components */                                                
	public static final String PARAMDOKUMENT_LISTA_NAME = "paramDokument_lista" ;                                        
    public static final String PARAMDOKUMENT_LISTA_TITLE = "Lista-Parametri dokumenta" ;
    public static final String PARAMDOKUMENT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ParamDokumentListaFrame" ;
    
    /** Default form */
	protected ParamDokumentForm paramDokumentForm ;
	
	public ParamDokumentFrame() {
    	super() ;
    	setHelpIDString("ID_paramDokument");
	}
	
	/** Initializes frame */
    protected void init() {
    	paramDokumentForm = new ParamDokumentForm(this) ;
    	addForm(paramDokumentForm) ;
        addFrameComponent(paramDokumentForm) ;    	     	
        
        // Only a list binding is made here; unlike PadezJezikFrame and the two ParamEPotvrda
        // frames, no lookup is bound to this form.
        this.bindList(PARAMDOKUMENT_LISTA_NAME, PARAMDOKUMENT_LISTA_TITLE, PARAMDOKUMENT_LISTA_CLASS);
        
       
    }
}
