/*
 * Builds the frame for course offerings that belong to an elective group: init creates one
 * IzbGrupaPredForm, registers it, links it to its list frame and then wires four lookups to that
 * same form. The lookups come in free/grid pairs for two targets, course offering and elective
 * group in an academic year, and each pair shares one set of key field names. Every linked frame
 * is described by a group of constants (name, title, menu, class) that feeds exactly one bind call
 * in init.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzbGrupaPredForm;

/**
 * Ovaj <code>ClassicFormFrame</code> predstavlja 
 * Frame za "IzbGrupaPred".
 *
 */
public class IzbGrupaPredFrame extends ClassicFormFrame {

	//
	//
	// Definicije naziva povezanih grid-frame-ova
	//
	//

	// IZBGRUPAPRED_LISTA
	public static final String IZBGRUPAPRED_LISTA_NAME = "izbGrupaPred_lista";
	/**
	 * Title of the linked list frame; the class below is referenced only through this string, so
	 * renaming or moving that class is not caught by the compiler.
	 */
	public static final String IZBGRUPAPRED_LISTA_TITLE = "Lista-Predmeti iz grupe izbornih predmeta";
	public static final String IZBGRUPAPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaPredListaFrame";
	
	// IZV PRED
	public static final String IZVPRED_NAME = "izvPred";
	/**
	 * Free-form lookup to a single course offering; its title and menu text are the same string.
	 */
	public static final String IZVPRED_TITLE =  "Izvedba predmeta";
	public final static String IZVPRED_MENU = "Izvedba predmeta";
	public static final String IZVPRED_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredFrame";

	// IZV PRED LISTA
	public static final String IZVPRED_LISTA_NAME = "izvPred_lista";
	/**
	 * Grid counterpart of the course offering lookup, bound with the same key fields.
	 */
	public static final String IZVPRED_LISTA_TITLE = "Lista-Izvedba predmeta";
	public final static String IZVPRED_LISTA_MENU = "Lista-Izvedba predmeta";
	public static final String IZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredListaFrame";

	// IZB GRUPA AK GODINA
	public static final String IZBGRUPAAKGODINA_NAME = "izbGrupaAkGodina";
	/**
	 * Free-form lookup to an elective group in an academic year.
	 */
	public static final String IZBGRUPAAKGODINA_TITLE =  "Grupa izbornih predmeta u akademskoj godini";
	public final static String IZBGRUPAAKGODINA_MENU = "Grupa izbornih predmeta u akademskoj godini";
	public static final String IZBGRUPAAKGODINA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaAkGodinaFrame";

	// IZB GRUPA AK GODINA LISTA
	public static final String IZBGRUPAAKGODINA_LISTA_NAME = "izbGrupaAkGodina_lista";
	/**
	 * Grid counterpart of the elective group lookup.
	 */
	public static final String IZBGRUPAAKGODINA_LISTA_TITLE = "Lista-Grupa izbornih predmeta u akademskoj godini";
	public final static String IZBGRUPAAKGODINA_LISTA_MENU = "Lista-Grupa izbornih predmeta u akademskoj godini";
	public static final String IZBGRUPAAKGODINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaAkGodinaListaFrame";

	
	/** Pravi formu "IzbGrupaPredForm"
	 */
	protected IzbGrupaPredForm izbGrupaPredForm;


	/**
	 * Inicijalizira BaseFrame - napravi formu, doda je u panele
	 * te je poveze s listom i lookupovima.
	 */
	protected void init() {
		// The form is assigned first because every bindLookup call below passes izbGrupaPredForm
		// as the form to fill.
		izbGrupaPredForm = new IzbGrupaPredForm(this);
		this.addForm(izbGrupaPredForm);
		addFrameComponent(izbGrupaPredForm);

		// Links the form to its list frame using the list constants declared above.
		bindList(IZBGRUPAPRED_LISTA_NAME, IZBGRUPAPRED_LISTA_TITLE, IZBGRUPAPRED_LISTA_CLASS);

		// polja za fk i pk kod lookupova
		Object[] bfFkIzvPred = new Object[] {"F.sifPred","F.rbrIzvedba"};
		// Both arrays list sifPred and rbrIzvedba in the same order, so the form's fields carry
		// the same names as the lookup's two-part key.
		Object[] bfPkIzvPred = new Object[] {"F.sifPred","F.rbrIzvedba"};

		// Two-part key of group code and academic year, named identically on both sides.
		Object[] bfFkIzbGrupaAkGodina = new Object[] {"F.sifIzbGrupa","F.akGodina"};
		Object[] bfPkIzbGrupaAkGodina = new Object[] {"F.sifIzbGrupa","F.akGodina"};


		// The free and grid lookups for one target receive the same two arrays, so either one
		// fills the same form fields.
		bindLookup ("Lookup free", IZVPRED_TITLE, IZVPRED_NAME, IZVPRED_MENU, IZVPRED_CLASS,izbGrupaPredForm, bfFkIzvPred, bfPkIzvPred);
		bindLookup ("Lookup grid", IZVPRED_LISTA_TITLE, IZVPRED_LISTA_NAME, IZVPRED_LISTA_MENU, IZVPRED_LISTA_CLASS,izbGrupaPredForm, bfFkIzvPred, bfPkIzvPred);
		// Same free/grid pattern for the elective group in an academic year.
		bindLookup ("Lookup free", IZBGRUPAAKGODINA_TITLE, IZBGRUPAAKGODINA_NAME, IZBGRUPAAKGODINA_MENU, IZBGRUPAAKGODINA_CLASS,izbGrupaPredForm, bfFkIzbGrupaAkGodina, bfPkIzbGrupaAkGodina);
		bindLookup ("Lookup grid", IZBGRUPAAKGODINA_LISTA_TITLE, IZBGRUPAAKGODINA_LISTA_NAME, IZBGRUPAAKGODINA_LISTA_MENU, IZBGRUPAAKGODINA_LISTA_CLASS,izbGrupaPredForm, bfFkIzbGrupaAkGodina, bfPkIzbGrupaAkGodina);
	}
}
