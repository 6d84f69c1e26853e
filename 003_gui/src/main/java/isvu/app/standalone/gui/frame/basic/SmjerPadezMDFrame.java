/*
 * Builds a master-detail frame: a SmjerForm head on top, locked against insert, update and delete,
 * and a SmjerPadezTempListaForm list below, shown together in one SplitFrameContainer. The detail
 * is tied to the head twice, by a multi-form query path and by bindMDForms on F.sifVU and
 * F.sifSmjer. A set of lookups is then bound, all on the head except the language-case one, which
 * is on the detail. Groups with a free lookup carry NAME, TITLE, MENU and CLASS constants for both
 * the single frame and the list frame, while the other groups have only list constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.SmjerForm;
import isvu.app.standalone.gui.form.basic.SmjerPadezTempListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class SmjerPadezMDFrame extends ClassicFormFrame {

	public static final String GLAVALISTA_LISTA_NAME = "smjerPadezGlava_lista";

	public static final String GLAVALISTA_LISTA_TITLE = "Lista elemenata strukture studija";

	/**
	 * The same SmjerListaFrame class string also appears as NADSMJER_LISTA_CLASS, so the head list
	 * and the parent-element grid lookup open the same frame class.
	 */
	public static final String GLAVALISTA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	public static final String ELUSTNAST_NAME = "elUstNast";

	public static final String ELUSTNAST_TITLE = "Element ustroja nastave";

	public static final String ELUSTNAST_MENU = "Element ustroja nastave";

	public static final String ELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastFrame";

	public static final String ELUSTNAST_LISTA_NAME = "elUstNast_lista";

	public static final String ELUSTNAST_LISTA_TITLE = "Lista - Element ustroja nastave";

	public static final String ELUSTNAST_LISTA_MENU = "Lista - Element ustroja nastave";

	public static final String ELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastListaFrame";

	/**
	 * The organisational unit, study type and language-case groups have only list variants, so
	 * they are bound only in grid mode.
	 */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";

	public static final String ORGJED_LISTA_TITLE = "Lista - Visoko učilište";

	public static final String ORGJED_LISTA_MENU = "Lista - Visoko učilište";

	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String NADSMJER_NAME = "nadSmjer";

	public static final String NADSMJER_TITLE = "Nadređeni element strukture studija";

	public static final String NADSMJER_MENU = "Nadređeni element strukture studija";

	public static final String NADSMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	public static final String NADSMJER_LISTA_NAME = "nadSmjer_lista";

	public static final String NADSMJER_LISTA_TITLE = "Lista - Nadređeni element strukture studija";

	public static final String NADSMJER_LISTA_MENU = "Lista - Nadređeni element strukture studija";

	public static final String NADSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	public static final String STRUCNINAZIV_NAME = "strucniNaziv";

	public static final String STRUCNINAZIV_TITLE = "Stručni naziv";

	public static final String STRUCNINAZIV_MENU = "Stručni naziv";

	public static final String STRUCNINAZIV_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivFrame";

	public static final String STRUCNINAZIV_LISTA_NAME = "strucniNaziv_lista";

	public static final String STRUCNINAZIV_LISTA_TITLE = "Lista - Stručni naziv";

	public static final String STRUCNINAZIV_LISTA_MENU = "Lista - Stručni naziv";

	public static final String STRUCNINAZIV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";

	public static final String TIPSMJER_LISTA_NAME = "tipSmjer_lista";

	public static final String TIPSMJER_LISTA_TITLE = "Lista - Tip smjera";

	public static final String TIPSMJER_LISTA_MENU = "Lista - Tip smjera";

	public static final String TIPSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipSmjerListaFrame";

	public static final String PADEZJEZIK_LISTA_NAME = "padezJezik_lista";

	public static final String PADEZJEZIK_LISTA_TITLE = "Lista - Padeži na jeziku";

	public static final String PADEZJEZIK_LISTA_MENU = "Lista - Padeži na jeziku";

	public static final String PADEZJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PadezJezikListaFrame";

	public static final String RAZSTUDIJ_NAME = "razStudij";

	public static final String RAZSTUDIJ_TITLE = "Razina studija";

	public static final String RAZSTUDIJ_MENU = "Razina studija";

	public static final String RAZSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";

	public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";

	public static final String RAZSTUDIJ_LISTA_TITLE = "Lista - Razina studija";

	public static final String RAZSTUDIJ_LISTA_MENU = "Lista - Razina studija";

	public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

	public static final String JEZIK_NAME = "jezik";

	public static final String JEZIK_TITLE = "Jezik";

	public static final String JEZIK_MENU = "Jezik";

	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";

	public static final String JEZIK_LISTA_NAME = "jezik_lista";

	public static final String JEZIK_LISTA_TITLE = "Lista - Jezik";

	public static final String JEZIK_LISTA_MENU = "Lista - Jezik";

	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";
	
	/**
	 * Built in init as an anonymous SmjerForm subclass, so its action rules differ from those of a
	 * plain SmjerForm.
	 */
	protected SmjerForm smjerGlava;

	protected SmjerPadezTempListaForm smjerPadezTempLista;
	
	public SmjerPadezMDFrame(){
		this.setHelpIDString("ID_smjerPadez");
	}

	protected void init() {
		// The action is compared against exact button labels, so a null action would throw, and a
		// relabelled action would miss these checks and fall through to the parent rules.
		smjerGlava= new SmjerForm(this) {
			protected boolean isActionPermittedRoot(String action) {

				// the head form is read-only here: insert, update and delete are disabled
				if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {
					return false;
				}

				// Preview is allowed only while the form FSA is enabled and the FSA is in DATA;
				// other actions fall through to the parent rules.
				if (action.equals("Preview")) {
					return !this.formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
				return super.isActionPermittedRoot(action);
			}
		};

		smjerPadezTempLista= new SmjerPadezTempListaForm(this);
		smjerPadezTempLista.setUserDefinedReportLongName("Naziv elementa strukture studija u padežu");
		
		addForm(smjerGlava);
		addForm(smjerPadezTempLista);

		// Multi-form query is enabled on the detail before the head registers it under the path
		// "/smjerPadezTemp/smjer", which links the detail into the head's query by example.
		smjerPadezTempLista.setMultiFormQueryEnabled(true);
		smjerGlava.addMultiformQbeConnection(smjerPadezTempLista, "/smjerPadezTemp/smjer");
		
		// Only the split container is added as a frame component; the two forms sit inside it
		// rather than being added to the frame directly, unlike in the single-form frames.
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(smjerGlava);
		spl.addBottomFrameComponent(smjerPadezTempLista);
		addFrameComponent(spl);
		
        // The same array is passed as both the master and the detail keys, so both forms must
        // expose F.sifVU and F.sifSmjer under identical names, and a new key field only needs to
        // be added here once.
        Object[] bf1 = { 
                "F.sifVU", 
                "F.sifSmjer"
                };

        this.bindMDForms(smjerGlava, smjerPadezTempLista,
        		bf1, bf1);
		
		// Note the argument order: bindList takes name, title and class, while bindLookup takes
		// mode, title, name, menu and class, followed by the form and the field arrays.
		this.bindList(GLAVALISTA_LISTA_NAME, GLAVALISTA_LISTA_TITLE, GLAVALISTA_LISTA_CLASS);
        Object[] bfFkElUstNast = { "F.oznElUstNast" };
        Object[] bfPkElUstNast = { "F.oznElUstNast" };
		
	    // The two arrays are given in matching order, yet the names differ: F.sifVU on the form
	    // side, F.sifOrgJed on the organisational unit side.
	    Object[] bfFkOrgJed = { "F.sifVU" };
        Object[] bfPkOrgJed = { "F.sifOrgJed" };
		
	    // The parent element is identified by two fields, F.sifNadSmjer and F.sifVU, listed in the
	    // same order as F.sifSmjer and F.sifVU on the other side; the extra array holds only
	    // F.sifNadSmjer and leaves out F.sifVU.
	    Object[] bfFkNadSmjer = { "F.sifNadSmjer", "F.sifVU" };
        Object[] bfPkNadSmjer = { "F.sifSmjer", "F.sifVU"};
        Object[] bfFkSensitiveNadSmjer = { "F.sifNadSmjer" };
		
	    Object[] bfFkStrucniNaziv = { "F.sifStrucniNaziv" };
        Object[] bfPkStrucniNaziv = { "F.sifStrucniNaziv" };
		
	    Object[] bfFkTipSmjer = { "F.sifTipSmjer" };
        Object[] bfPkTipSmjer = { "F.sifTipSmjer" };
		
	    Object[] bfFkPadezJezik = { "F.oznJezik", "F.oznPadez" };
        Object[] bfPkPadezJezik = { "F.oznJezik", "F.oznPadez"};
		
	    Object[] bfFkRazStudij = { "F.sifRazStudij" };
        Object[] bfPkRazStudij = { "F.sifRazStudij" };
		
	    // The form field and the target field have different names: F.oznJezikIzvodjenjaStudija on
	    // this side, F.oznJezik on the lookup side.
	    Object[] bfFkJezik = { "F.oznJezikIzvodjenjaStudija" };
        Object[] bfPkJezik = { "F.oznJezik" };
		
        
        // Where a group has both modes, the two calls share the same field arrays: "Lookup free"
        // opens the single-record frame class and "Lookup grid" opens the list frame class.
        this.bindLookup("Lookup free", ELUSTNAST_TITLE, ELUSTNAST_NAME, ELUSTNAST_MENU, 
				ELUSTNAST_CLASS, smjerGlava, bfFkElUstNast, bfPkElUstNast);
		this.bindLookup("Lookup grid", ELUSTNAST_LISTA_TITLE, ELUSTNAST_LISTA_NAME, ELUSTNAST_LISTA_MENU, 
				ELUSTNAST_LISTA_CLASS, smjerGlava, bfFkElUstNast, bfPkElUstNast);
		
		
		// Grid mode only; no free lookup is bound for the organisational unit.
		this.bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, 
				ORGJED_LISTA_CLASS, smjerGlava, bfFkOrgJed, bfPkOrgJed);

		// These two calls pass a ninth argument, bfFkSensitiveNadSmjer, which no other lookup in
		// this frame receives.
		this.bindLookup("Lookup free", NADSMJER_TITLE, NADSMJER_NAME, NADSMJER_MENU, 
				NADSMJER_CLASS, smjerGlava, bfFkNadSmjer, bfPkNadSmjer, bfFkSensitiveNadSmjer);
		this.bindLookup("Lookup grid", NADSMJER_LISTA_TITLE, NADSMJER_LISTA_NAME, NADSMJER_LISTA_MENU, 
				NADSMJER_LISTA_CLASS, smjerGlava, bfFkNadSmjer, bfPkNadSmjer, bfFkSensitiveNadSmjer);
		
		this.bindLookup("Lookup free", STRUCNINAZIV_TITLE, STRUCNINAZIV_NAME, STRUCNINAZIV_MENU, 
				STRUCNINAZIV_CLASS, smjerGlava, bfFkStrucniNaziv, bfPkStrucniNaziv);
		this.bindLookup("Lookup grid", STRUCNINAZIV_LISTA_TITLE, STRUCNINAZIV_LISTA_NAME, STRUCNINAZIV_LISTA_MENU, 
				STRUCNINAZIV_LISTA_CLASS, smjerGlava, bfFkStrucniNaziv, bfPkStrucniNaziv);
		
		this.bindLookup("Lookup grid", TIPSMJER_LISTA_TITLE, TIPSMJER_LISTA_NAME, TIPSMJER_LISTA_MENU, 
				TIPSMJER_LISTA_CLASS, smjerGlava, bfFkTipSmjer, bfPkTipSmjer);
		
		// The only lookup bound to the detail list rather than to the head; it matches both
		// F.oznJezik and F.oznPadez.
		this.bindLookup("Lookup grid", PADEZJEZIK_LISTA_TITLE, PADEZJEZIK_LISTA_NAME, PADEZJEZIK_LISTA_MENU, 
				PADEZJEZIK_LISTA_CLASS, smjerPadezTempLista, bfFkPadezJezik, bfPkPadezJezik);
		
		this.bindLookup("Lookup free", RAZSTUDIJ_TITLE, RAZSTUDIJ_NAME, RAZSTUDIJ_MENU, 
				RAZSTUDIJ_CLASS, smjerGlava, bfFkRazStudij, bfPkRazStudij);
		this.bindLookup("Lookup grid", RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_MENU, 
				RAZSTUDIJ_LISTA_CLASS, smjerGlava, bfFkRazStudij, bfPkRazStudij);
		
		this.bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_MENU, 
				JEZIK_CLASS, smjerGlava, bfFkJezik, bfPkJezik);
		this.bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, 
				JEZIK_LISTA_CLASS, smjerGlava, bfFkJezik, bfPkJezik);
		
		
		
	}
	
/**
 * Previews the whole master-detail frame through IsvuMDFrameReportPreview with no fixed heading,
 * unlike the list frames, which pass a title string.
 */
public void preview() {
	IsvuMDFrameReportPreview.preview(this);
}


}
