/*
 * Sets up a single-form frame for student transfers to a higher-education institution. init
 * creates one PrelazStudVUForm, registers it with addForm and shows it with addFrameComponent. It
 * then attaches a list view and a series of lookup frames to that form. Each lookup is described
 * by a group of name, title, menu-label and class-name constants, plus arrays of "F." field names
 * passed to bindLookup. The student lookup target is chosen from Globals.isPDS. When a child frame
 * is opened, customizeOpening calls setFetchLookupIfFull(true) only for the two student frames,
 * which it recognises by their NAME constants.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.PrelazStudVUForm;
import isvu.app.standalone.gui.util.Globals;

/**
 * This class is ClassicFormFrame for prelazStudVU - basic business function.
 */
public class PrelazStudVUFrame extends ClassicFormFrame {
	/**
	 * Constants come in groups of name, title, menu label and fully qualified class name. The
	 * class name is a plain string the compiler does not check, so moving or renaming the target
	 * frame class means editing this string by hand.
	 */
	public static final String PRELAZSTUDVU_LISTA_NAME = "prelazStudVU_lista";
	public static final String PRELAZSTUDVU_LISTA_TITLE = "Lista-Prelazak studenta na visoko učilište";
	public static final String PRELAZSTUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.PrelazStudVUListaFrame";
	
	
	/**
	 * STUDVU_NAME and STUDVUPDS_NAME are also compared in customizeOpening, so changing either
	 * value changes which opened child frames get setFetchLookupIfFull(true).
	 */
	public static final String STUDVU_NAME = "studVU";
	public static final String STUDVU_TITLE = "Student na VU";
	public static final String STUDVU_MENU = "Student na VU";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

	public static final String STUDVUPDS_NAME = "studentVUPDS";
	public static final String STUDVUPDS_TITLE = "Student poslijediplomskog studija na VU";
	public static final String STUDVUPDS_MENU = "Student poslijediplomskog studija na VU";
	public static final String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";

	public static final String STUDVU_LISTA_NAME = "studVU_lista";
	public static final String STUDVU_LISTA_TITLE = "Lista-Student na visokom učilištu";
	public static final String STUDVU_LISTA_MENU = "Lista-Student na visokom učilištu";
	public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
	
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	
	public static final String ORGJEDPREL_NAME = "orgJed";
	public static final String ORGJEDPREL_TITLE = "Ustrojstvena jedinica";
	public static final String ORGJEDPREL_MENU = "Ustrojstvena jedinica";
	public static final String ORGJEDPREL_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	
	public static final String ORGJEDPREL_LISTA_NAME = "orgJedPrel_lista";
	public static final String ORGJEDPREL_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
	public static final String ORGJEDPREL_LISTA_MENU = "Lista-Ustrojstvena jedinica";
	public static final String ORGJEDPREL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	
	public static final String RAZSTUDIJ_NAME = "razStudij";
	public static final String RAZSTUDIJ_TITLE = "Razina studija";
	public static final String RAZSTUDIJ_MENU = "Razina studija";
	public static final String RAZSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";

	
	public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
	public static final String RAZSTUDIJ_LISTA_TITLE = "Lista - Razina studija";
	public static final String RAZSTUDIJ_LISTA_MENU = "Lista - Razina studija";
	public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

	
	public static final String VRDODPODPRELAZVU_NAME = "vrDodPodPrelazVU";
	public static final String VRDODPODPRELAZVU_TITLE = "Vrsta dodatnih podataka uz prelazak na VU";
	public static final String VRDODPODPRELAZVU_MENU = "Vrsta dodatnih podataka uz prelazak na VU";
	public static final String VRDODPODPRELAZVU_CLASS = "isvu.app.standalone.gui.frame.stud.VrDodPodPrelazVUMLFrame";


	public static final String VRDODPODPRELAZVU_LISTA_NAME = "vrDodPodPrelazVU_lista";
	public static final String VRDODPODPRELAZVU_LISTA_TITLE = "Lista-Vrsta dodatnih podataka uz prelazak na VU";
	public static final String VRDODPODPRELAZVU_LISTA_MENU = "Lista-Vrsta dodatnih podataka uz prelazak na VU";
	public static final String VRDODPODPRELAZVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.VrDodPodPrelazVUMLListaFrame";

	protected PrelazStudVUForm prelazStudVUForm;
	
	@Override
	protected void init() {
		// The form is created and registered before any list or lookup is bound, because every
		// bindLookup call below receives this instance.
		prelazStudVUForm = new PrelazStudVUForm(this);
		addForm(prelazStudVUForm);
		addFrameComponent(prelazStudVUForm);

	    // list forms
			bindList(PRELAZSTUDVU_LISTA_NAME, PRELAZSTUDVU_LISTA_TITLE, PRELAZSTUDVU_LISTA_CLASS);
	
		
        // LOOKUP free forms
	    Object[] bfFkOrgJed = {"F.sifVU"};
	    // Each lookup receives two field-name arrays side by side; here F.sifVU is passed together
	    // with F.sifOrgJed.
	    Object[] bfPkOrgJed = {"F.sifOrgJed"};

	    // The student lookup uses the same two fields, F.JMBAG and F.sifVU, on both sides, plus a
	    // third array that holds only F.JMBAG.
	    Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
	    Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};
	    Object[] bfFkSensitiveStudVU = {"F.JMBAG"};

	    Object[] bfFkOrgJedPrel = {"F.sifVUPrel"};
	    Object[] bfPkOrgJedPrel = {"F.sifOrgJed"};
	    Object[] bfFkRazStudij = {"F.sifRazStudijVUPrel"};
	    Object[] bfPkRazStudij = {"F.sifRazStudij"};
	    Object[] bfFkVrDodPodPrelazVU = {"F.sifVrDodPodPrelazVU"};
	    Object[] bfPkVrDodPodPrelazVU = {"F.sifVrDodPodPrelazVU"};	    

	    // The first argument is the lookup kind as a string. "Lookup grid" is paired with the
	    // _LISTA list frames below, but this lookup opens a class named UserVUListaFrame as
	    // "Lookup free".
	    bindLookup("Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS,  
			    		prelazStudVUForm,  bfFkOrgJed, bfPkOrgJed);
		 
	    // postgraduate students are looked up in their own frame
	    if (Globals.isPDS){
		    // With Globals.isPDS true, the lookup opens StudentVUPDSMDFrame under the name
		    // "studentVUPDS"; otherwise it opens StudVUMDFrame under "studVU". The same three
		    // arrays are passed in either case.
		    bindLookup("Lookup free", STUDVUPDS_MENU, STUDVUPDS_NAME, STUDVUPDS_TITLE, STUDVUPDS_CLASS,  
		    		prelazStudVUForm,  bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
	    }else{
		    bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS,  
		    		prelazStudVUForm,  bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
	    }
	    // F.sifVUPrel is bound twice with identical arrays: here to the unit list and next to the
	    // single unit frame.
	    bindLookup("Lookup grid", ORGJEDPREL_LISTA_MENU, ORGJEDPREL_LISTA_NAME, ORGJEDPREL_LISTA_TITLE, ORGJEDPREL_LISTA_CLASS,  
	    		prelazStudVUForm,  bfFkOrgJedPrel, bfPkOrgJedPrel);
	 
	    bindLookup("Lookup free", ORGJEDPREL_MENU, ORGJEDPREL_NAME, ORGJEDPREL_TITLE, ORGJEDPREL_CLASS,  
	    		prelazStudVUForm,  bfFkOrgJedPrel, bfPkOrgJedPrel);
	 
	    bindLookup("Lookup free", VRDODPODPRELAZVU_MENU, VRDODPODPRELAZVU_NAME, VRDODPODPRELAZVU_TITLE, VRDODPODPRELAZVU_CLASS,  
	    		prelazStudVUForm,  bfFkVrDodPodPrelazVU, bfPkVrDodPodPrelazVU);
	 
	    bindLookup("Lookup grid", VRDODPODPRELAZVU_LISTA_MENU, VRDODPODPRELAZVU_LISTA_NAME, VRDODPODPRELAZVU_LISTA_TITLE, VRDODPODPRELAZVU_LISTA_CLASS,  
	    		prelazStudVUForm,  bfFkVrDodPodPrelazVU, bfPkVrDodPodPrelazVU);
	 
	    // Study level gets only a grid lookup, with F.sifRazStudijVUPrel passed against
	    // F.sifRazStudij.
	    bindLookup("Lookup grid", RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_CLASS,  
	    		prelazStudVUForm,  bfFkRazStudij, bfPkRazStudij);
	}
	
	
    /**
     * Method for customized opening. Override when from FreeForm you are integrating to FreeForm
     */
    protected void customizeOpening(){
      // lastChild must be non-null here, and its default form must be a ClassicForm for this cast
      // to succeed.
      ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		// Matching is by frame name. With Globals.isPDS true, the student lookup was bound as
		// "studentVUPDS", so the second test matches and the child's form must also be a FreeForm.
		// Any other child, such as "orgJed", is left as it is.
		if (lastChild.getName().equals(STUDVU_NAME) || lastChild.getName().equals(STUDVUPDS_NAME)){ 
	    	((FreeForm)childForm).setFetchLookupIfFull(true);
	    }
  }
	
}
