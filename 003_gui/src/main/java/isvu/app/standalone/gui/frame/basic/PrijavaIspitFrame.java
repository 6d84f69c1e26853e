/*
 * Builds the entry frame for exam registrations. init creates one PrijavaIspitForm tied to this
 * frame and registers it as both the frame's form and its visible component. It then links the
 * matching list frame and adds lookups to student and exam-term frames. The constants give each
 * target a name, a title, a menu label and a fully qualified class name. Because those class names
 * are plain strings, the compiler does not check them, so renaming or moving a target class needs
 * the matching string changed by hand.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrijavaIspitForm;

/**
 * Frejm za formu za tablicu PrijavaIspit.
 * @see isvu.app.standalone.gui.form.basic.PrijavaIspitForm
 */
public class PrijavaIspitFrame extends ClassicFormFrame {

	/**
	 * Name, title and class string for the grid frame passed to bindList. The class string has to
	 * match the package and name of PrijavaIspitListaFrame exactly.
	 */
	public static final String PRIJAVAISPIT_LISTA_NAME = "prijavaIspit_lista";
	public static final String PRIJAVAISPIT_LISTA_TITLE = "Lista-Prijava ispita";
	public static final String PRIJAVAISPIT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrijavaIspitListaFrame";
	public static final String STUD_NAME = "stud";
	public static final String STUD_TITLE = "Student prijavljen za ispit";
	public static final String STUD_MENU = "Student prijavljen za ispit";
	public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.basic.StudFrame";
	public static final String STUD_LISTA_NAME = "stud_lista";
	public static final String STUD_LISTA_TITLE = "Lista-Student prijavljen za ispit";
	public static final String STUD_LISTA_MENU = "Lista-Student prijavljen za ispit";
	public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudListaFrame";
	public static final String ROK_NAME = "rok";
	public static final String ROK_TITLE = "Ispitni rok";
	public static final String ROK_MENU = "Ispitni rok";
	public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";
	public static final String PRED_NAME = "rok";
	public static final String PRED_TITLE = "Ispitni rok";
	public static final String PRED_MENU = "Ispitni rok";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.RokFrame";
	public static final String PRED_LISTA_NAME = "rok_lista";
	public static final String PRED_LISTA_TITLE = "Lista-Ispitni rok";
	public static final String PRED_LISTA_MENU = "Lista-Ispitni rok";
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";

	/**
	 * Assigned only inside init, so it stays null until init has run. Every bind call below
	 * receives this same instance.
	 */
	protected PrijavaIspitForm prijavaIspitForm;

	/**
	 * Inicijalizacija frejma.
	 */
    protected void init() {

		// The form is created before addForm, addFrameComponent and the bind calls because each of
		// them takes it as an argument.
		prijavaIspitForm = new PrijavaIspitForm(this);

		addForm(prijavaIspitForm);

		addFrameComponent(prijavaIspitForm);

		bindList(PRIJAVAISPIT_LISTA_NAME,
			 PRIJAVAISPIT_LISTA_TITLE,
			 PRIJAVAISPIT_LISTA_CLASS);


		// Key arrays name form fields with the "F." prefix. Student lookups use the single field
		// F.JMBAG. Exam-term lookups use F.sifPred, F.datumRok and F.oznVrstaRok, and the
		// foreign-key and primary-key arrays list these in the same order.
		Object[] bfFkStud  = new Object[] { "F.JMBAG" };
		Object[] bfPkStud  = new Object[] { "F.JMBAG" };
		Object[] bfFkRok  = new Object[] { "F.sifPred", "F.datumRok", "F.oznVrstaRok" };
		Object[] bfPkRok  = new Object[] { "F.sifPred", "F.datumRok", "F.oznVrstaRok" };


		Object[] bfFkPred  = new Object[] { "F.sifPred" };
		Object[] bfPkPred  = new Object[] { "F.sifPred" };

		// Each target gets a "Lookup free" binding to a form frame and, where a list frame class
		// is named, a "Lookup grid" binding to that list. The free and grid bindings for one
		// target reuse the same pair of key arrays.
		bindLookup("Lookup free", STUD_TITLE, STUD_NAME, STUD_MENU, STUD_CLASS, prijavaIspitForm, bfFkStud, bfPkStud);
		bindLookup("Lookup grid", STUD_LISTA_TITLE, STUD_LISTA_NAME, STUD_LISTA_MENU, STUD_LISTA_CLASS, prijavaIspitForm, bfFkStud, bfPkStud);
		bindLookup("Lookup free", ROK_TITLE, ROK_NAME, ROK_MENU, ROK_CLASS, prijavaIspitForm, bfFkRok, bfPkRok);
		bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS, prijavaIspitForm, bfFkPred, bfPkPred);
		bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS, prijavaIspitForm, bfFkPred, bfPkPred);

   }

}
