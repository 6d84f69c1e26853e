/*
 * Builds the entry frame for diploma-topic proposals. init creates one PrijedlogTemaDiplForm for
 * this frame and registers it as form and visible component, then links the proposal list frame.
 * It then binds lookups to five kinds of target: organisational unit, smjer, student,
 * student-per-institution and person. Every target is bound first as a free lookup to its form
 * frame and then as a grid lookup to its list frame. That gives ten bindLookup calls, each driven
 * by a constant group of name, title, menu label and class string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrijedlogTemaDiplForm;

/**
 * Frejm za formu za tablicu PrijedlogTemaDipl.
 * @see isvu.app.standalone.gui.form.basic.PrijedlogTemaDiplForm
 */
public class PrijedlogTemaDiplFrame extends ClassicFormFrame {

	/**
	 * Name, title and class string of the proposal grid frame opened through bindList. The class
	 * string must match PrijedlogTemaDiplListaFrame's full name.
	 */
	public static final String PRIJEDLOGTEMADIPL_LISTA_NAME = "prijedlogTemaDipl_lista";
	public static final String PRIJEDLOGTEMADIPL_LISTA_TITLE = "Lista-Prijedlog za teme diplomskog";
	public static final String PRIJEDLOGTEMADIPL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrijedlogTemaDiplListaFrame";
	/**
	 * Each target gets eight constants: name, title, menu and class for its form frame, then the
	 * same four for its list frame. The list variant's name adds the suffix "_lista".
	 */
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "";
	public static final String ORGJED_MENU = "";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-";
	public static final String ORGJED_LISTA_MENU = "Lista-";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "";
	public static final String SMJER_MENU = "";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-";
	public static final String SMJER_LISTA_MENU = "Lista-";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	public static final String STUD_NAME = "stud";
	public static final String STUD_TITLE = "";
	public static final String STUD_MENU = "";
	public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.basic.StudFrame";
	public static final String STUD_LISTA_NAME = "stud_lista";
	public static final String STUD_LISTA_TITLE = "Lista-";
	public static final String STUD_LISTA_MENU = "Lista-";
	public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudListaFrame";
	public static final String STUDVU_NAME = "studVU";
	public static final String STUDVU_TITLE = "";
	public static final String STUDVU_MENU = "";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";
	public static final String STUDVU_LISTA_NAME = "studVU_lista";
	public static final String STUDVU_LISTA_TITLE = "Lista-";
	public static final String STUDVU_LISTA_MENU = "Lista-";
	public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
	public static final String OSOBA_NAME = "osoba";
	public static final String OSOBA_TITLE = "";
	public static final String OSOBA_MENU = "";
	public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaFrame";
	public static final String OSOBA_LISTA_NAME = "osoba_lista";
	public static final String OSOBA_LISTA_TITLE = "Lista-";
	public static final String OSOBA_LISTA_MENU = "Lista-";
	public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaListaFrame";

	/**
	 * Set only in init and passed to every bind call there, so it is null before init runs.
	 */
	protected PrijedlogTemaDiplForm prijedlogTemaDiplForm;

	/**
	 * Inicijalizacija frejma.
	 */
    protected void init() {

		// The form has to exist before addForm, addFrameComponent, bindList and the bindLookup
		// calls, since each takes it as an argument.
		prijedlogTemaDiplForm = new PrijedlogTemaDiplForm(this);

		addForm(prijedlogTemaDiplForm);

		addFrameComponent(prijedlogTemaDiplForm);

		bindList(PRIJEDLOGTEMADIPL_LISTA_NAME,
			 PRIJEDLOGTEMADIPL_LISTA_TITLE,
			 PRIJEDLOGTEMADIPL_LISTA_CLASS);


		// For organisational-unit lookups, the foreign-key array and the primary-key array name
		// different fields.
		Object[] bfFkOrgJed  = new Object[] { "F.sifVU" };
		Object[] bfPkOrgJed  = new Object[] { "F.sifOrgJed" };

		// A smjer is matched on the two fields F.sifVU and F.sifSmjer, listed in the same order in
		// both arrays.
		Object[] bfFkSmjer  = new Object[] { "F.sifVU", "F.sifSmjer" };
		Object[] bfPkSmjer  = new Object[] { "F.sifVU", "F.sifSmjer" };

		// A student is matched on the single field F.JMBAG, the same key used by the
		// exam-registration frames.
		Object[] bfFkStud  = new Object[] { "F.JMBAG" };
		Object[] bfPkStud  = new Object[] { "F.JMBAG" };

		// The student-per-institution key combines the student field F.JMBAG with F.sifVU, in that
		// order.
		Object[] bfFkStudVU  = new Object[] { "F.JMBAG", "F.sifVU" };
		Object[] bfPkStudVU  = new Object[] { "F.JMBAG", "F.sifVU" };

		// A person is matched on the single field F.oznOsoba.
		Object[] bfFkOsoba  = new Object[] { "F.oznOsoba" };
		Object[] bfPkOsoba  = new Object[] { "F.oznOsoba" };

		// For each target, the free binding comes before the grid binding, and both use the same
		// pair of key arrays.
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, prijedlogTemaDiplForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, prijedlogTemaDiplForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, prijedlogTemaDiplForm, bfFkSmjer, bfPkSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, prijedlogTemaDiplForm, bfFkSmjer, bfPkSmjer);
		bindLookup("Lookup free", STUD_TITLE, STUD_NAME, STUD_MENU, STUD_CLASS, prijedlogTemaDiplForm, bfFkStud, bfPkStud);
		bindLookup("Lookup grid", STUD_LISTA_TITLE, STUD_LISTA_NAME, STUD_LISTA_MENU, STUD_LISTA_CLASS, prijedlogTemaDiplForm, bfFkStud, bfPkStud);
		bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, prijedlogTemaDiplForm, bfFkStudVU, bfPkStudVU);
		bindLookup("Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME, STUDVU_LISTA_MENU, STUDVU_LISTA_CLASS, prijedlogTemaDiplForm, bfFkStudVU, bfPkStudVU);
		bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, prijedlogTemaDiplForm, bfFkOsoba, bfPkOsoba);
		bindLookup("Lookup grid", OSOBA_LISTA_TITLE, OSOBA_LISTA_NAME, OSOBA_LISTA_MENU, OSOBA_LISTA_CLASS, prijedlogTemaDiplForm, bfFkOsoba, bfPkOsoba);

   }

}
