/*
 * Builds the editing frame for student bans. init creates one ZabranaStudForm, registers it as
 * both form and visible component, then binds one list frame and six lookup frames to it by
 * class-name string. customizeOpening later adjusts two of those lookups as their frames open.
 * Each lookup pairs a form-side field array with a lookup-side array of equal length, so the
 * positions in each pair must stay aligned.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.ZabranaStudForm;

/**
 * Frame za Zabrana studenta
 */
public class ZabranaStudFrame extends ClassicFormFrame {
	
//  ======================= Tag models ===========================
    public static final String ZABRANASTUD_LISTA_NAME = "zabranaStud_lista";
	public static final String ZABRANASTUD_LISTA_TITLE = "Lista - Zabrana studentu ";
	/**
	 * Given as a fully qualified name string, not a class reference, so the compiler does not
	 * check that the target frame exists at this path.
	 */
	public static final String ZABRANASTUD_LISTA_CLASS =
		"isvu.app.standalone.gui.frame.stud.ZabranaStudListaFrame";
      
 //  ======================= Tag lookups ===========================
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Visoko u\u010dili\u0161te";
	public static final String ORGJED_MENU = "Visoko u\u010dili\u0161te";
	public static final String ORGJED_CLASS =
		"isvu.app.standalone.gui.frame.basic.OrgJedFrame";
   

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_CLASS =
		"isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";		


	/**
	 * STUDSTUDIJVU_NAME and STUDVU_NAME are also compared in customizeOpening, so changing either
	 * value changes which opened lookup gets the extra setting there.
	 */
	public static final String STUDSTUDIJVU_NAME = "studStudijVU";
	public static final String STUDSTUDIJVU_TITLE = "Studentov studij u visokom u\u010dili\u0161tu";
	public static final String STUDSTUDIJVU_MENU = "Studentov studij u visokom u\u010dili\u0161tu";
	public static final String STUDSTUDIJVU_CLASS =
		"isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";
			
  
	public static final String STUDVU_NAME = "studVU";
	public static final String STUDVU_TITLE = "Student na VU";
	public static final String STUDVU_MENU = "Student na VU";
	public static final String STUDVU_CLASS =
		"isvu.app.standalone.gui.frame.stud.StudVUMDFrame";				


	public static final String RAZLOGZABRANA_NAME = "razlogZabranaStudomat";
	public static final String RAZLOGZABRANA_TITLE = "Razlog zabrane";
	public static final String RAZLOGZABRANA_MENU = "Razlog zabrane";
	public static final String RAZLOGZABRANA_CLASS =
		"isvu.app.standalone.gui.frame.katalog.RazlogZabranaStudomatMLFrame";

	public static final String RAZLOGZABRANA_LISTA_NAME = "razlogZabraneStudomat_lista";
	public static final String RAZLOGZABRANA_LISTA_TITLE = "Lista - Razlog zabrane";
	public static final String RAZLOGZABRANA_LISTA_MENU = "Lista - Razlog zabrane";
	public static final String RAZLOGZABRANA_LISTA_CLASS =
		"isvu.app.standalone.gui.frame.katalog.RazlogZabranaStudomatMLListaFrame";
   
	protected ZabranaStudForm zabranaStudForm;
    
    /**
     * The form is constructed and added before any bindList or bindLookup call, because every
     * lookup binding receives zabranaStudForm as its target, and the field would still be null
     * otherwise.
     */
    protected void init() {
        zabranaStudForm = new ZabranaStudForm(this);

        addForm(zabranaStudForm);
        addFrameComponent(zabranaStudForm);

		//Veze za models	 
		 bindList(ZABRANASTUD_LISTA_NAME, 
				ZABRANASTUD_LISTA_TITLE, 
				ZABRANASTUD_LISTA_CLASS);

		//Veze za lookups	 
		Object bfFkOrgJed[] = new Object[] {
				 "F.sifVU"					
			};

		 // The OrgJed arrays pair by position: form field F.sifVU at index 0 matches lookup field
		 // F.sifOrgJed at index 0, so the two names differ while the arrays stay one element long
		 // each.
		 Object bfPkOrgJed[] = new Object[] {
				 "F.sifOrgJed"						 
			};

		Object bfFkStudVU[] = new Object[] {
			"F.JMBAG",
			"F.sifVU",			 
		};

		Object bfPkStudVU[] = new Object[] {
			"F.JMBAG",
			"F.sifVU"
		};

		//Polja FkSensitive
        Object bfFkSensitiveStudVU[] = new Object[] {
			"F.JMBAG",			 
		};
		
       
		// These are the same two fields in the same order as the student lookup, and the studij
		// lookup below also reuses bfFkSensitiveStudVU, so both lookups take JMBAG as their only
		// sensitive field.
		Object bfFkStudStudijVU[] = new Object[] {
			"F.JMBAG",
			"F.sifVU",				 
		};

		Object bfPkStudStudijVU[] = new Object[] {
			"F.JMBAG",
			"F.sifVU",				 
		};

		Object bfFkRazlogZabranaStudomat[] = new Object[] {
			"F.sifRazlogZabranaStudomat"				
		};
   
		Object bfPkRazlogZabranaStudomat[] = new Object[] {
			"F.sifRazlogZabranaStudomat",			 
		};		
  
		// OrgJed is bound twice with identical field arrays, once as a free-form lookup and once
		// as a grid lookup; only the mode string and target frame differ.
		bindLookup("Lookup free",
			ORGJED_MENU,
			ORGJED_NAME,
			ORGJED_TITLE,
			ORGJED_CLASS,			
			zabranaStudForm,
			bfFkOrgJed,
			bfPkOrgJed);
			
		bindLookup("Lookup grid",
			ORGJED_LISTA_MENU,
			ORGJED_LISTA_NAME,
			ORGJED_LISTA_TITLE,
			ORGJED_LISTA_CLASS,			
			zabranaStudForm,
			bfFkOrgJed,
			bfPkOrgJed);
			
		bindLookup("Lookup free",
			STUDVU_MENU,
			STUDVU_NAME,
			STUDVU_TITLE,
			STUDVU_CLASS,			
			zabranaStudForm,
			bfFkStudVU,
			bfPkStudVU,
			bfFkSensitiveStudVU);	

		bindLookup("Lookup free",
			STUDSTUDIJVU_MENU,
			STUDSTUDIJVU_NAME,
			STUDSTUDIJVU_TITLE,
			STUDSTUDIJVU_CLASS,			
			zabranaStudForm,
			bfFkStudStudijVU,
			bfPkStudStudijVU,
			bfFkSensitiveStudVU);	

		bindLookup("Lookup free",
			RAZLOGZABRANA_MENU,
			RAZLOGZABRANA_NAME,
			RAZLOGZABRANA_TITLE,
			RAZLOGZABRANA_CLASS,			
			zabranaStudForm,
			bfFkRazlogZabranaStudomat,
			bfPkRazlogZabranaStudomat);			
			
        bindLookup("Lookup grid", 
			RAZLOGZABRANA_LISTA_MENU, 
			RAZLOGZABRANA_LISTA_NAME, 
			RAZLOGZABRANA_LISTA_TITLE, 
			RAZLOGZABRANA_LISTA_CLASS, 
			zabranaStudForm, 
			bfFkRazlogZabranaStudomat,
			bfPkRazlogZabranaStudomat);			
     
    }
    
    // End of method init()
    
    protected void customizeOpening () {    	
    	// The cast to ClassicForm runs for every child before the name check, so any child whose
    	// default form is not a ClassicForm fails here with ClassCastException.
    	ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();            
        // Only the two student lookups, matched by the same NAME constants used in bindLookup, get
        // setFetchLookupIfFull(true), and their default form must also be a FreeForm; other
        // children are left unchanged.
        if(lastChild.getName().equals(STUDSTUDIJVU_NAME) )
            ((FreeForm) childForm).setFetchLookupIfFull(true);
        else if(lastChild.getName().equals(STUDVU_NAME) )
            ((FreeForm) childForm).setFetchLookupIfFull(true);
    }
	// End of method customizeOpening()
}
