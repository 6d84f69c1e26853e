/*
 * Builds a master-detail frame for student transfers. A split view holds a PrelazStudVUForm on top
 * and, below it, a StudStudijVUListaForm that lists the studies the student moved to. The two
 * forms are joined by bindMDForms on JMBAG, sifVU and rbrPrelaz, and are connected for multi-form
 * querying through a path string. The master form gets the same list and lookup bindings as
 * PrelazStudVUFrame, with the student lookup again chosen by Globals.isPDS and customizeOpening
 * again handling the student frames. Both forms are anonymous subclasses that narrow which actions
 * are allowed. preview hands the whole frame to IsvuMDFrameReportPreview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.stud.PrelazStudVUForm;
import isvu.app.standalone.gui.form.stud.StudStudijVUListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;

/**
 * This class is MasterDetailFrame for prelazStudVU - basic business function.
 */
public class PrelazStudVUMDFrame extends ClassicFormFrame  {
	/**
	 * These constants have the same values as those in PrelazStudVUFrame but are separate
	 * declarations, so editing one class does not change the other.
	 */
	public static final String PRELAZSTUDVU_LISTA_NAME = "prelazStudVU_lista";
	public static final String PRELAZSTUDVU_LISTA_TITLE = "Lista-Prelazak studenta na visoko učilište";
	public static final String PRELAZSTUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.PrelazStudVUListaFrame";
	
	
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

	/**
	 * Master form: it is the target of every lookup binding, and its Preview permission depends on
	 * its own state.
	 */
	protected PrelazStudVUForm prelazStudVUForm;
	/**
	 * Detail form: bound under the master by three fields, with four fetch and edit actions
	 * refused.
	 */
	protected StudStudijVUListaForm studStudijVUListaForm;
	
	protected void init() {

		// The override compares action names by exact, case-sensitive string match, so only the
		// literal "Preview" is special-cased.
		prelazStudVUForm = new PrelazStudVUForm(this){
			@Override
			protected boolean isActionPermittedRoot(String action) {
				// preview is only available while the form is in DATA
				if (action.equals("Preview")){
					// Preview is allowed only while the form's state machine is in DATA and the
					// form is not disabled. Every other action is decided by the parent rule.
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}else{
					// Any other action name, including a differently spelled preview, is decided
					// by the inherited rule unchanged.
					return super.isActionPermittedRoot(action);
				}
			}
		};
		// Action labels are matched in full, key hint included, as in "Unesi (F8)". A label
		// without the "(F8)" part would not be caught and would fall through to the parent rule.
		studStudijVUListaForm = new StudStudijVUListaForm(this, "Studiji na koje je student prešao"){

			@Override
			protected boolean isActionPermittedMD(String action) {
				// the detail list is read-only here
				if (action.equals("Dohvati (F7)") ||
						action.equals("Unesi (F8)") ||
						action.equals("Izmijeni (F9)") ||
						action.equals("Obriši (F3)")){
					// The four listed labels are refused whatever state the form is in.
					return  false;
				}else{
					return super.isActionPermittedMD(action);
				}
			}
			
		};
	    // Sets a report long name that differs from the string given to the form's constructor.
	    studStudijVUListaForm.setUserDefinedReportLongName("Studentovi studiji na koje je student prešao");

	    // Twelve detail fields are listed once and passed to both calls below, so the hidden set
	    // and the fixed set always match; adding a name here affects both.
	    Object[] notVisibleFields = {"F.orgJedNazOrgJed", "F.studImeStud", "F.studPrezStud", "F.oznGlavniStudij", "F.saldoUkStudStudijKN",
	    		"F.oznTipIndeks", "F.opisTipIndeks", "F.sifPosStat", "F.posStatNazPosStat", "F.koristiPosStat", "F.oznVrUpisniList", "F.saldoUkStudStudijEUR"};
	    studStudijVUListaForm.setFormFieldVisibleFlag(notVisibleFields, false);
	    studStudijVUListaForm.setFormFieldFixedFlag(notVisibleFields, true);
	    
		// Both forms are registered with addForm, but only sp1 is added as a frame component, so
		// the forms appear on screen through the split container.
		addForm(prelazStudVUForm);
	    addForm(studStudijVUListaForm);

        SplitFrameContainer sp1 = new SplitFrameContainer();
        sp1.addTopFrameComponent(prelazStudVUForm);
        sp1.addBottomFrameComponent(studStudijVUListaForm);
        addFrameComponent(sp1);
	    
	    // Passing the same array twice gives each master field name the identical detail field
	    // name, so F.JMBAG, F.sifVU and F.rbrPrelaz must exist under these names in both forms.
	    Object[] bf1 = {"F.JMBAG", "F.sifVU", "F.rbrPrelaz"};
	    bindMDForms(prelazStudVUForm, studStudijVUListaForm, bf1, bf1);
	    
	    
	    // Multi-form query is switched on for the detail form, and the master then registers it
	    // under the path "/studStudijVU/prelazStudVU".
	    studStudijVUListaForm.setMultiFormQueryEnabled(true);
	    prelazStudVUForm.addMultiformQbeConnection(studStudijVUListaForm, "/studStudijVU/prelazStudVU");

	    // list forms
			bindList(PRELAZSTUDVU_LISTA_NAME, PRELAZSTUDVU_LISTA_TITLE, PRELAZSTUDVU_LISTA_CLASS);
	
		
        // LOOKUP free forms
	    Object[] bfFkOrgJed = {"F.sifVU"};
	    Object[] bfPkOrgJed = {"F.sifOrgJed"};

	    Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
	    Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};
	    Object[] bfFkSensitiveStudVU = {"F.JMBAG"};

	    Object[] bfFkOrgJedPrel = {"F.sifVUPrel"};
	    Object[] bfPkOrgJedPrel = {"F.sifOrgJed"};
	    Object[] bfFkRazStudij = {"F.sifRazStudijVUPrel"};
	    Object[] bfPkRazStudij = {"F.sifRazStudij"};
	    Object[] bfFkVrDodPodPrelazVU = {"F.sifVrDodPodPrelazVU"};
	    Object[] bfPkVrDodPodPrelazVU = {"F.sifVrDodPodPrelazVU"};	    

	    // Every lookup binds to prelazStudVUForm; the detail list gets none.
	    bindLookup("Lookup free", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS,  
			    		prelazStudVUForm,  bfFkOrgJed, bfPkOrgJed);
		 
	    // postgraduate students are looked up in their own frame
	    if (Globals.isPDS){
		    // Globals.isPDS is read here, during init. The frame name it selects, "studentVUPDS"
		    // or "studVU", is the one customizeOpening tests later.
		    bindLookup("Lookup free", STUDVUPDS_MENU, STUDVUPDS_NAME, STUDVUPDS_TITLE, STUDVUPDS_CLASS,  
		    		prelazStudVUForm,  bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
	    }else{
		    bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS,  
		    		prelazStudVUForm,  bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
	    }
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
      // lastChild must be non-null, and its default form must be a ClassicForm; for the two
      // student frames it must also be a FreeForm.
      ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		// For example, a non-PDS run opens the student lookup as "studVU", which matches the first
		// test. Children such as "razStudij_lista" are left as they are.
		if (lastChild.getName().equals(STUDVU_NAME) || lastChild.getName().equals(STUDVUPDS_NAME)){ 
	    	((FreeForm)childForm).setFetchLookupIfFull(true);
	    }
  }
	
	@Override
	public void preview() {
		// Passes only the frame itself, with no title string, unlike the grid preview used by the
		// list frame.
		IsvuMDFrameReportPreview.preview(this);
	}
	
}
