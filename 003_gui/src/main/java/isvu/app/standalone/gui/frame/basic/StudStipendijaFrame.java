/*
 * Builds the frame for StudStijpendijaForm and links it to five lookup targets: Stud,
 * OrgJedStipenditor, VrStipe, OrgJedUstanova and Smjer. init creates and registers the form, binds
 * its list view, and then calls bindLookup twice for each target. The first call uses "Lookup
 * free" with a single-record class and the second uses "Lookup grid" with a list class, and both
 * pass the same Fk and Pk arrays. OrgJedStipenditor and OrgJedUstanova reach the same OrgJedFrame
 * and OrgJedListaFrame classes. They are kept apart by their distinct NAME constants and by using
 * different fields of this form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudStipendijaForm;

@SuppressWarnings("serial")
public class StudStipendijaFrame extends ClassicFormFrame {

	// unique names within framework for classes manually included in file
	// see init() method
	public static final String STUDSTIPENDIJA_LISTA_NAME = "studStipendija_lista";
	public static final String STUDSTIPENDIJA_LISTA_TITLE = "Lista-Stipendije studenata";
	/**
	 * Class names are strings, so the compiler does not check them; a renamed list frame class
	 * must be updated here.
	 */
	public static final String STUDSTIPENDIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudStipendijaListaFrame";
	
	public static final String STUD_NAME = "stud";
	public static final String STUD_TITLE = "Student";
	public static final String STUD_MENU = "Student";
	public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.basic.StudFrame";
	public static final String STUD_LISTA_NAME = "stud_lista";
	public static final String STUD_LISTA_TITLE = "Lista-Student";
	public static final String STUD_LISTA_MENU = "Lista-Student";
	public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudListaFrame";
	
	public static final String ORGJEDSTIPENDITOR_NAME = "orgJedStipenditor";
	public static final String ORGJEDSTIPENDITOR_TITLE = "Stipenditor";
	public static final String ORGJEDSTIPENDITOR_MENU = "Stipenditor";
	/**
	 * This is the same class as ORGJEDUSTANOVA_CLASS, so only the NAME constants tell the two
	 * OrgJed bindings apart; giving both the same name would make them indistinguishable.
	 */
	public static final String ORGJEDSTIPENDITOR_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJEDSTIPENDITOR_LISTA_NAME = "orgJedStipenditor_lista";
	public static final String ORGJEDSTIPENDITOR_LISTA_TITLE = "Lista-Stipenditor";
	public static final String ORGJEDSTIPENDITOR_LISTA_MENU = "Lista-Stipenditor";
	public static final String ORGJEDSTIPENDITOR_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	
	public static final String VRSTIPE_NAME = "vrStipe";
	public static final String VRSTIPE_TITLE = "Vrsta stipendije";
	public static final String VRSTIPE_MENU = "Vrsta stipendije";
	public static final String VRSTIPE_CLASS = "isvu.app.standalone.gui.frame.basic.VrStipendijaFrame";
	public static final String VRSTIPE_LISTA_NAME = "vrStipe_lista";
	public static final String VRSTIPE_LISTA_TITLE = "Lista-Vrsta stipendije";
	public static final String VRSTIPE_LISTA_MENU = "Lista-Vrsta stipendije";
	public static final String VRSTIPE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrStipendijaListaFrame";
	
	public static final String ORGJEDUSTANOVA_NAME = "orgJedUstanova";
	public static final String ORGJEDUSTANOVA_TITLE = "Ustanova koja je unijela podatak";
	public static final String ORGJEDUSTANOVA_MENU = "Ustanova koja je unijela podatak";
	public static final String ORGJEDUSTANOVA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJEDUSTANOVA_LISTA_NAME = "orgJedUstanova_lista";
	public static final String ORGJEDUSTANOVA_LISTA_TITLE = "Lista-Ustanova koja je unijela podatak";
	public static final String ORGJEDUSTANOVA_LISTA_MENU = "Lista-Ustanova koja je unijela podatak";
	public static final String ORGJEDUSTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	/**
	 * Created at the start of init and passed to all ten bindLookup calls, so it must be assigned
	 * before those calls run.
	 */
	protected StudStipendijaForm studStipendijaForm;

    @SuppressWarnings("serial")
	protected void init() {

    	// The form is created first because every bindLookup call below reads this field as an
    	// argument.
    	studStipendijaForm = new StudStipendijaForm(this);
        addForm(studStipendijaForm);
        addFrameComponent(studStipendijaForm);
        
        // menu items
        bindList(
                STUDSTIPENDIJA_LISTA_NAME,
                STUDSTIPENDIJA_LISTA_TITLE,
           		STUDSTIPENDIJA_LISTA_CLASS);
        
        // forms lookup related info
        Object bfFkStud[] = { "F.JMBAG" };  //$NON-NLS-1$
    	Object bfPkStud[] = { "F.JMBAG" };  //$NON-NLS-1$
    	// F.sifStipenditor and F.sifOrgJed hold the same position in their arrays even though the
    	// names differ, so the Fk and Pk sides do not have to repeat a field name.
    	Object bfFkOrgJedStipenditor[] = { "F.sifStipenditor" };  //$NON-NLS-1$
    	Object bfPkOrgJedStipenditor[] = { "F.sifOrgJed" };
    	Object bfFkVrStipe[] = { "F.sifVrStipendija" };  //$NON-NLS-1$
    	Object bfPkVrStipe[] = { "F.sifVrStipendija" };
    	// This uses F.sifUstanova here while reusing F.sifOrgJed on the other side. The
    	// Stipenditor and Ustanova lookups therefore meet the same OrgJed field through two
    	// different fields of this form.
    	Object bfFkOrgJedUstanova[] = { "F.sifUstanova" };  //$NON-NLS-1$
    	Object bfPkOrgJedUstanova[] = { "F.sifOrgJed" };
    	// Smjer is matched on two fields, sifVU and sifSmjer, in the same order in both arrays; a
    	// new key field has to be added at the same position in each.
    	Object bfFkSmjer[] = { "F.sifVU", "F.sifSmjer" };  //$NON-NLS-1$
    	Object bfPkSmjer[] = { "F.sifVU", "F.sifSmjer" };
    	
    	// lookup forms related links
    	bindLookup("Lookup free",
    			STUD_TITLE, STUD_NAME,
    			STUD_MENU, STUD_CLASS, studStipendijaForm, bfFkStud, bfPkStud);
    	bindLookup("Lookup grid",
    			STUD_LISTA_TITLE, STUD_LISTA_NAME,
    			STUD_LISTA_MENU, STUD_LISTA_CLASS, studStipendijaForm, bfFkStud, bfPkStud);
    	// The two OrgJed bindings differ only in their constants and Fk arrays; swapping
    	// bfFkOrgJedStipenditor with bfFkOrgJedUstanova would attach each lookup to the other
    	// field.
    	bindLookup("Lookup free",
    			ORGJEDSTIPENDITOR_TITLE, ORGJEDSTIPENDITOR_NAME,
    			ORGJEDSTIPENDITOR_MENU, ORGJEDSTIPENDITOR_CLASS, studStipendijaForm, bfFkOrgJedStipenditor, bfPkOrgJedStipenditor);
    	bindLookup("Lookup grid",
    			ORGJEDSTIPENDITOR_LISTA_TITLE, ORGJEDSTIPENDITOR_LISTA_NAME,
    			ORGJEDSTIPENDITOR_LISTA_MENU, ORGJEDSTIPENDITOR_LISTA_CLASS, studStipendijaForm, bfFkOrgJedStipenditor, bfPkOrgJedStipenditor);
    	bindLookup("Lookup free",
    			VRSTIPE_TITLE, VRSTIPE_NAME,
    			VRSTIPE_MENU, VRSTIPE_CLASS, studStipendijaForm, bfFkVrStipe, bfPkVrStipe);
    	bindLookup("Lookup grid",
    			VRSTIPE_LISTA_TITLE, VRSTIPE_LISTA_NAME,
    			VRSTIPE_LISTA_MENU, VRSTIPE_LISTA_CLASS, studStipendijaForm, bfFkVrStipe, bfPkVrStipe);
    	bindLookup("Lookup free",
    			ORGJEDUSTANOVA_TITLE, ORGJEDUSTANOVA_NAME,
    			ORGJEDUSTANOVA_MENU, ORGJEDUSTANOVA_CLASS, studStipendijaForm, bfFkOrgJedUstanova, bfPkOrgJedUstanova);
    	bindLookup("Lookup grid",
    			ORGJEDUSTANOVA_LISTA_TITLE, ORGJEDUSTANOVA_LISTA_NAME,
    			ORGJEDUSTANOVA_LISTA_MENU, ORGJEDUSTANOVA_LISTA_CLASS, studStipendijaForm, bfFkOrgJedUstanova, bfPkOrgJedUstanova);
    	bindLookup("Lookup free",
    			SMJER_TITLE, SMJER_NAME,
    			SMJER_MENU, SMJER_CLASS, studStipendijaForm, bfFkSmjer, bfPkSmjer);
    	// This is the last binding. Adding a target takes a new NAME, TITLE, MENU and CLASS set, a
    	// pair of arrays, and one free call plus one grid call like these.
    	bindLookup("Lookup grid",
    			SMJER_LISTA_TITLE, SMJER_LISTA_NAME,
    			SMJER_LISTA_MENU, SMJER_LISTA_CLASS, studStipendijaForm, bfFkSmjer, bfPkSmjer);
    }

}
