/*
 * Builds the edit frame for UvjetPredForm, binds its list frame, and attaches four lookups from
 * the form to subject frames. Two foreign key fields, F.sifPredAkc and F.sifPredUvj, each get a
 * free lookup to PredFrame and a grid lookup to PredListaFrame. Both fields resolve against
 * F.sifPred. The four bindings share their titles, menus and classes, and only the names predAkc,
 * predAkc_lista, predUvj and predUvj_lista tell them apart.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UvjetPredForm;

public class UvjetPredFrame extends ClassicFormFrame {
	
	public static final String UVJETPRED_LISTA_NAME = "uvjetPred_lista";
	public static final String UVJETPRED_LISTA_TITLE = "Lista-Preduvjeti za upis/polaganje predmeta";
	public static final String UVJETPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UvjetPredListaFrame";
	
	public static final String PREDAKC_NAME = "predAkc";
	public static final String PREDAKC_TITLE = "Predmet";
	public static final String PREDAKC_MENU = "Predmet";
	public static final String PREDAKC_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";
	
	public static final String PREDAKC_LISTA_NAME = "predAkc_lista";
	public static final String PREDAKC_LISTA_TITLE = "Lista-Predmet";
	public static final String PREDAKC_LISTA_MENU = "Lista-Predmet";
	public static final String PREDAKC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

	public static final String PREDUVJ_NAME = "predUvj";
	public static final String PREDUVJ_TITLE = "Predmet";
	public static final String PREDUVJ_MENU = "Predmet";
	public static final String PREDUVJ_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";
	
	public static final String PREDUVJ_LISTA_NAME = "predUvj_lista";
	public static final String PREDUVJ_LISTA_TITLE = "Lista-Predmet";
	public static final String PREDUVJ_LISTA_MENU = "Lista-Predmet";
	public static final String PREDUVJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

	/**
	 * Created in init and passed as the target form to every bindLookup call below, so it must
	 * exist before those calls.
	 */
	protected UvjetPredForm uvjetPredForm;
	
	/** 
	 * Stvara formu okvira i povezuje je s listom i lookup okvirima.
	 */
	protected void init(){
		uvjetPredForm = new UvjetPredForm(this);    
		this.addForm(uvjetPredForm);
    this.addFrameComponent(uvjetPredForm);
    
		bindList(UVJETPRED_LISTA_NAME, UVJETPRED_LISTA_TITLE, UVJETPRED_LISTA_CLASS);
		
		/* LOOKUP_pred*/
		Object[] bfFkPredAkc = { "F.sifPredAkc" };
		Object[] bfPkPredAkc = { "F.sifPred" };
		Object[] bfFkPredUvj = { "F.sifPredUvj" };
		Object[] bfPkPredUvj = { "F.sifPred" };

		
		// Each key pair holds one field: the form's F.sifPredAkc or F.sifPredUvj matches F.sifPred
		// in the opened frame. The first argument picks the lookup kind, so "Lookup free" goes
		// with PredFrame here and "Lookup grid" with PredListaFrame below.
		bindLookup("Lookup free", PREDAKC_TITLE, PREDAKC_NAME, PREDAKC_MENU,
				PREDAKC_CLASS, uvjetPredForm, bfFkPredAkc, bfPkPredAkc);

		bindLookup("Lookup grid", PREDAKC_LISTA_TITLE, PREDAKC_LISTA_NAME,
				PREDAKC_LISTA_MENU, PREDAKC_LISTA_CLASS, uvjetPredForm,
				bfFkPredAkc, bfPkPredAkc);
		
		// Uses the same subject frames as above but is keyed on F.sifPredUvj. Changing these names
		// to match the predAkc ones would leave two bindings with identical names.
		bindLookup("Lookup free", PREDUVJ_TITLE, PREDUVJ_NAME, PREDUVJ_MENU,
				PREDUVJ_CLASS, uvjetPredForm, bfFkPredUvj, bfPkPredUvj);

		bindLookup("Lookup grid", PREDUVJ_LISTA_TITLE, PREDUVJ_LISTA_NAME,
				PREDUVJ_LISTA_MENU, PREDUVJ_LISTA_CLASS, uvjetPredForm,
				bfFkPredUvj, bfPkPredUvj);
		
  }

}
