/*
 * Builds the edit frame for a course in an academic year. init creates the form, registers it, and
 * links it to its list frame. It then binds the course (pred) lookup as both a free and a grid
 * variant on the same form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredAkGodForm;

/**
 * The PredAkGod frame.
 */
public class PredAkGodFrame extends ClassicFormFrame {
	
	/**
	 * init passes identical literals instead of these constants, so a changed value here has no
	 * effect on the bindings.
	 */
	public static final String PREDAKGOD_LISTA_NAME = "predAkGod_lista";
	public static final String PREDAKGOD_LISTA_TITLE = "Lista-Predmet u akademskoj godini";
	public static final String PREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame";
	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";
	public static final String PRED_LISTA_NAME = "pred_lista";
	public static final String PRED_LISTA_TITLE = "Lista-Predmet";
	public static final String PRED_LISTA_MENU = "Lista-Predmet";
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
	
	/**
	 * This is assigned in init before any binding, because every bindLookup call below receives
	 * it.
	 */
	protected PredAkGodForm predAkGodForm;
	
	/**
	 * Initializes this frame.
	 */
	protected void init() {
	   predAkGodForm = new PredAkGodForm(this);
		
		addForm(predAkGodForm);
		addFrameComponent(predAkGodForm);
		
		bindList("predAkGod_lista", 
                "Lista-Predmet u akademskoj godini", 
                "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame");
		// A course is matched on the single field F.sifPred, with the same name in both arrays.
		Object[] bfFkPred = {"F.sifPred"};
		Object[] bfPkPred = {"F.sifPred"};
		
		bindLookup("Lookup free", 
				   "Predmet", 
				   "pred", 
				   "Predmet", 
				   "isvu.app.standalone.gui.frame.basic.PredFrame", 
				   predAkGodForm, 
				   bfFkPred, 
				   bfPkPred);
		// Unlike the free variant, the grid variant uses the "Lista-Predmet" titles and targets
		// PredListaFrame. The form and the arrays stay the same.
		bindLookup("Lookup grid", 
				   "Lista-Predmet", 
				   "pred_lista", 
				   "Lista-Predmet", 
				   "isvu.app.standalone.gui.frame.basic.PredListaFrame", 
				   predAkGodForm, 
				   bfFkPred, 
				   bfPkPred);
	}//init
	
}
