/*
 * Builds a master-detail frame for partial-exam rules, with a ZakljucavanjeParcForm on top and a
 * restricted NasProgElUstNast2 list below, inside a split container. init links the two forms
 * twice with one four-field mapping: once as a multi-form QBE query and once through bindMDForms.
 * It then adds a grid lookup for the institution.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.NasProgElUstNast2ListaForm;
import isvu.app.standalone.gui.form.stud.ZakljucavanjeParcForm;
import isvu.db.wrapper.stud.NasProgElUstNast2Wrapper;
import isvu.db.wrapper.stud.ZakljucavanjeREUN2Wrapper;

/**
 * Frame za Pravila za parcijalu
 */
public class ZakljucavanjeParcFrame extends ClassicFormFrame {
	
    public static final String ORGJED_NAME = "orgJed_lista";
	public static final String ORGJED_TITLE = "Visoko u\u010dili\u0161te";
	public static final String ORGJED_MENU = "Visoko u\u010dili\u0161te";
	public static final String ORGJED_CLASS =
		"isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    
    protected ZakljucavanjeParcForm zakljucavanjeParcForm;
    protected NasProgElUstNast2ListaForm nasProgElUstNast2ListaForm;
    
    public ZakljucavanjeParcFrame() {
        setHelpIDString("ID_zakljucavanje_pravila za parcijalu");
    }    
    
    protected void init() {
        zakljucavanjeParcForm = new ZakljucavanjeParcForm(this);

        //NasProgElUstNast2Form
        nasProgElUstNast2ListaForm = new NasProgElUstNast2ListaForm(this){
            // Returns false for the fetch, insert, update and delete actions, so the detail list
            // cannot start them; every other action is decided by the inherited
            // isActionPermittedRoot. Matching is by exact label, including the F-key text, so a
            // renamed label would no longer be blocked.
            protected boolean isActionPermittedMD(String action) {
            if (
                    action.equals("Dohvati (F7)") ||
                    action.equals("Unesi (F8)") ||
                    action.equals("Izmijeni (F9)") ||
                    action.equals("Obri\u0161i (F3)"))
                return false;
            else
                return super.isActionPermittedRoot(action);
        }    
        };

        addForm(zakljucavanjeParcForm);
        addForm(nasProgElUstNast2ListaForm);  
        
        // The master form goes to the top pane and the list to the bottom one, and only the
        // container, not either form, is added as the frame component.
        SplitFrameContainer splitContainer = new SplitFrameContainer();      
        splitContainer.addTopFrameComponent(zakljucavanjeParcForm);
        splitContainer.addBottomFrameComponent(nasProgElUstNast2ListaForm);       
        addFrameComponent(splitContainer); 
        
        //Auto-query veza
        ZakljucavanjeREUN2Wrapper masterWrapper = (ZakljucavanjeREUN2Wrapper)zakljucavanjeParcForm.getWrapper();
        // This cast and the one above throw ClassCastException if a form's wrapper is of another
        // type.
        NasProgElUstNast2Wrapper wrapperNHead = (NasProgElUstNast2Wrapper)nasProgElUstNast2ListaForm.getWrapper();
        nasProgElUstNast2ListaForm.setMultiFormQueryEnabled(true);        
        // Master and detail fields pair by position: sifOrgjed to sifVU, akGodina to akGodina,
        // rbrElUstNast to rbrElUstNastUpis and oznElUstNast to oznElUstNast. bfMaster and bfDetail
        // repeat this mapping as field strings for bindMDForms, so the two must change together.
        zakljucavanjeParcForm.addMultiformQbeConnection(nasProgElUstNast2ListaForm,
                null,             
                new WrapperField[]{masterWrapper.sifOrgjed,masterWrapper.akGodina,masterWrapper.rbrElUstNast,masterWrapper.oznElUstNast},
                new WrapperField[]{wrapperNHead.sifVU,wrapperNHead.akGodina,wrapperNHead.rbrElUstNastUpis,wrapperNHead.oznElUstNast}
                );
		//Veze za M-D-M forme        
		Object bfMaster[] = new Object[] {
            "F.sifOrgJed",
            "F.akGodina",
            "F.rbrElUstNast",
            "F.oznElUstNast"
		};
    	Object bfDetail[]=new Object[]{
    	  "F.sifVU",
          "F.akGodina",
          "F.rbrElUstNastUpis",
          "F.oznElUstNast" 
        };
 		bindMDForms(zakljucavanjeParcForm,nasProgElUstNast2ListaForm,bfMaster,bfDetail);

		//Veze za lookups	 
		Object bfFkOrgJed[] = new Object[] {
				 "F.sifOrgJed"					
			};

		 Object bfPkOrgJed[] = new Object[] {
				 "F.sifOrgJed"						 
			};

		bindLookup("Lookup grid",
				ORGJED_MENU,
				ORGJED_NAME,
				ORGJED_TITLE,
				ORGJED_CLASS,			
				zakljucavanjeParcForm,
				bfFkOrgJed,
				bfPkOrgJed);
        
    }
    
    
    // End of method init()
    
 

}
