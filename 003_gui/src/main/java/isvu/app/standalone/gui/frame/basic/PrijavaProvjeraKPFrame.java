/*
 * Builds the entry frame for student registrations on continuous-assessment checks. init creates
 * one PrijavaProvjeraKPForm for this frame and registers it as form and visible component. It
 * links the list frame, then binds free and grid lookups to student frames and to check frames.
 * Target frames are named only by fully qualified class strings, which the compiler cannot verify,
 * so each string must be kept in step with the class it names.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrijavaProvjeraKPForm;

/**
 * Frejm za formu za tablicu PrijavaProvjeraKP.
 * @see isvu.app.standalone.gui.form.basic.PrijavaProvjeraKPForm
 */
public class PrijavaProvjeraKPFrame extends ClassicFormFrame {

	/**
	 * Name, title and class string of the grid frame opened through bindList. The class string
	 * must match PrijavaProvjeraKPListaFrame's full name.
	 */
	public static final String PRIJAVAPROVJERAKP_LISTA_NAME = "prijavaProvjeraKP_lista";
	public static final String PRIJAVAPROVJERAKP_LISTA_TITLE = "Lista-Prijava studenta na provjeru";
	public static final String PRIJAVAPROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrijavaProvjeraKPListaFrame";
	public static final String STUD_NAME = "stud";
	public static final String STUD_TITLE = "Matični podaci o studentu";
	public static final String STUD_MENU = "Matični podaci o studentu";
	public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.basic.StudFrame";
	public static final String STUD_LISTA_NAME = "stud_lista";
	public static final String STUD_LISTA_TITLE = "Lista-Matični podaci o studentu";
	public static final String STUD_LISTA_MENU = "Lista-Matični podaci o studentu";
	public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudListaFrame";
	public static final String PROVJERAKP_NAME = "provjeraKP";
	public static final String PROVJERAKP_TITLE = "Provjera kontinuiranog praćenja";
	public static final String PROVJERAKP_MENU = "Provjera kontinuiranog praćenja";
	public static final String PROVJERAKP_CLASS = "isvu.app.standalone.gui.frame.basic.ProvjeraKPFrame";
	public static final String PROVJERAKP_LISTA_NAME = "provjeraKP_lista";
	public static final String PROVJERAKP_LISTA_TITLE = "Lista-Provjera kontinuiranog praćenja";
	public static final String PROVJERAKP_LISTA_MENU = "Lista-Provjera kontinuiranog praćenja";
	public static final String PROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProvjeraKPListaFrame";

	/**
	 * Null until init runs, since it is set nowhere else. Each bind call in init uses this one
	 * instance.
	 */
	protected PrijavaProvjeraKPForm prijavaProvjeraKPForm;

	/**
	 * Inicijalizacija frejma.
	 */
    protected void init() {

		// Creating the form first is required because addForm, addFrameComponent and every bind
		// call take it as a parameter.
		prijavaProvjeraKPForm = new PrijavaProvjeraKPForm(this);

		addForm(prijavaProvjeraKPForm);

		addFrameComponent(prijavaProvjeraKPForm);

		bindList(PRIJAVAPROVJERAKP_LISTA_NAME,
			 PRIJAVAPROVJERAKP_LISTA_TITLE,
			 PRIJAVAPROVJERAKP_LISTA_CLASS);


		// A student is matched on the single form field F.JMBAG, and that name appears in both the
		// foreign-key and primary-key arrays.
		Object[] bfFkStud  = new Object[] { "F.JMBAG" };
		Object[] bfPkStud  = new Object[] { "F.JMBAG" };
		// A check is identified by seven fields, from F.sifPred through F.rbrOdrzProvjera. The
		// foreign-key and primary-key arrays hold the same seven names in the same order.
		Object[] bfFkProvjeraKP  = new Object[] { "F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifVrProvjera", "F.rbrVrProvjera", "F.rbrOdrzProvjera" };
		Object[] bfPkProvjeraKP  = new Object[] { "F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifVrProvjera", "F.rbrVrProvjera", "F.rbrOdrzProvjera" };

		// Each target is bound twice, as a "Lookup free" form frame and as a "Lookup grid" list
		// frame, and both bindings share one pair of key arrays.
		bindLookup("Lookup free", STUD_TITLE, STUD_NAME, STUD_MENU, STUD_CLASS, prijavaProvjeraKPForm, bfFkStud, bfPkStud);
		bindLookup("Lookup grid", STUD_LISTA_TITLE, STUD_LISTA_NAME, STUD_LISTA_MENU, STUD_LISTA_CLASS, prijavaProvjeraKPForm, bfFkStud, bfPkStud);
		bindLookup("Lookup free", PROVJERAKP_TITLE, PROVJERAKP_NAME, PROVJERAKP_MENU, PROVJERAKP_CLASS, prijavaProvjeraKPForm, bfFkProvjeraKP, bfPkProvjeraKP);
		bindLookup("Lookup grid", PROVJERAKP_LISTA_TITLE, PROVJERAKP_LISTA_NAME, PROVJERAKP_LISTA_MENU, PROVJERAKP_LISTA_CLASS, prijavaProvjeraKPForm, bfFkProvjeraKP, bfPkProvjeraKP);

   }

}
