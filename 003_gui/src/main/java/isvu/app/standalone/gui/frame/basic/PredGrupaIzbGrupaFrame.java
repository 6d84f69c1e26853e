/*
 * Builds the edit frame for a group of elective groups. init creates the form, registers it, and
 * links it to the list frame named predPredGrupaIzbGrupa_lista. It then binds two lookups, course
 * in academic year and course delivery, each as a free and a grid variant. All four bindings share
 * the same form, and each target uses its own pair of two-field arrays. The constants repeat the
 * literals init uses.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredGrupaIzbGrupaForm;

/**
 * The PredGrupaIzbGrupa frame.
 */
public class PredGrupaIzbGrupaFrame extends ClassicFormFrame {
	
	/**
	 * These constants carry the POCIZVPREDAKGOD prefix, yet their values describe this frame's own
	 * list, predPredGrupaIzbGrupa_lista. init does not read them.
	 */
	public static final String POCIZVPREDAKGOD_LISTA_NAME   = "predPredGrupaIzbGrupa_lista";
	public static final String POCIZVPREDAKGOD_LISTA_TITLE  = "Lista-Grupa izbornih grupa";
	public static final String POCIZVPREDAKGOD_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.PredGrupaIzbGrupaListaFrame";
	public static final String PREDAKGOD_NAME               = "predAkGod";
	public static final String PREDAKGOD_TITLE              = "Predmet u akademskoj godini";
	public static final String PREDAKGOD_MENU               = "Predmet u akademskoj godini";
	public static final String PREDAKGOD_CLASS              = "isvu.app.standalone.gui.frame.basic.PredAkGodFrame";
	public static final String PREDAKGOD_LISTA_NAME         = "predAkGod_lista";
	public static final String PREDAKGOD_LISTA_TITLE        = "Lista-Predmet u akademskoj godini";
	public static final String PREDAKGOD_LISTA_MENU         = "Lista-Predmet u akademskoj godini";
	public static final String PREDAKGOD_LISTA_CLASS        = "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame";
	public static final String IZVPRED_NAME                 = "izvPred";
	public static final String IZVPRED_TITLE                = "Izvedba predmeta";
	public static final String IZVPRED_MENU                 = "Izvedba predmeta";
	public static final String IZVPRED_CLASS                = "isvu.app.standalone.gui.frame.basic.IzvPredFrame";
	public static final String IZVPRED_LISTA_NAME           = "izvPred_lista";
	public static final String IZVPRED_LISTA_TITLE          = "Lista-Izvedba predmeta";
	public static final String IZVPRED_LISTA_MENU           = "Lista-Izvedba predmeta";
	public static final String IZVPRED_LISTA_CLASS          = "isvu.app.standalone.gui.frame.basic.IzvPredListaFrame";
	
	/**
	 * This is set at the start of init and shared by addForm, addFrameComponent and all four
	 * lookup bindings.
	 */
	protected PredGrupaIzbGrupaForm predPredGrupaIzbGrupaForm;
	
	/**
	 * Initializes this frame.
	 */
	protected void init() {
	   // Creating the form first matters, because passing the field to bindLookup before this line
	   // would pass null.
	   predPredGrupaIzbGrupaForm = new PredGrupaIzbGrupaForm(this);
		
		addForm(predPredGrupaIzbGrupaForm);
		addFrameComponent(predPredGrupaIzbGrupaForm);
		
		bindList("predPredGrupaIzbGrupa_lista", 
                "Lista-Grupa izbornih grupa", 
                "isvu.app.standalone.gui.frame.basic.PredGrupaIzbGrupaListaFrame");
		// The course-in-year lookup matches on two fields, F.sifPred and F.akGodina, listed in the
		// same order in both arrays.
		Object[] bfFkPredAkGod = {"F.sifPred", "F.akGodina"};
		Object[] bfPkPredAkGod = {"F.sifPred", "F.akGodina"};
		// The delivery lookup also starts with F.sifPred but pairs it with F.rbrIzvedba. F.sifPred
		// therefore takes part in both lookups.
		Object[] bfFkIzvPred = {"F.sifPred", "F.rbrIzvedba"};
		Object[] bfPkIzvPred = {"F.sifPred", "F.rbrIzvedba"};
		
		bindLookup("Lookup free", 
				   "Predmet u akademskoj godini", 
				   "predAkGod", 
				   "Predmet u akademskoj godini", 
				   "isvu.app.standalone.gui.frame.basic.PredAkGodFrame", 
				   predPredGrupaIzbGrupaForm, 
				   bfFkPredAkGod, 
				   bfPkPredAkGod);
		// This binding targets PredAkGodListaFrame, the same list frame that PredAkGodFrame binds
		// as its own list.
		bindLookup("Lookup grid", 
				   "Lista-Predmet u akademskoj godini", 
				   "predAkGod_lista", 
				   "Lista-Predmet u akademskoj godini", 
				   "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame", 
				   predPredGrupaIzbGrupaForm, 
				   bfFkPredAkGod, 
				   bfPkPredAkGod);
		// The delivery bindings reuse bfFkIzvPred and bfPkIzvPred for both variants, so free and
		// grid picks fill the same fields.
		bindLookup("Lookup free", 
				   "Izvedba predmeta", 
				   "izvPred", 
				   "Izvedba predmeta", 
				   "isvu.app.standalone.gui.frame.basic.IzvPredFrame", 
				   predPredGrupaIzbGrupaForm, 
				   bfFkIzvPred, 
				   bfPkIzvPred);
		bindLookup("Lookup grid", 
				   "Lista-Izvedba predmeta", 
				   "izvPred_lista", 
				   "Lista-Izvedba predmeta", 
				   "isvu.app.standalone.gui.frame.basic.IzvPredListaFrame", 
				   predPredGrupaIzbGrupaForm, 
				   bfFkIzvPred, 
				   bfPkIzvPred);
	}//init
	
}
