/*
 * Builds the master editing screen for OptPredForm records. init creates the form and registers it
 * with the inherited frame machinery, then links it to its list screen, OptPredListaFrame, through
 * bindList. It then registers lookups for two related record kinds, pred and vrNastVU. Each kind
 * is bound twice, as a free lookup on a single-record frame and as a grid lookup on its list
 * frame, and both bindings share one pair of field arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OptPredForm;

/**
 * Svrha: predstavlja master form optere\u0107enja predmeta.
 */
public class OptPredFrame extends ClassicFormFrame {

	/**
	 * Settings passed to bindList. The class string is the fully qualified name of
	 * OptPredListaFrame, so renaming or moving that class means updating this literal, since
	 * nothing checks it at compile time.
	 */
	public static final String OPTPRED_LISTA_NAME = "optPred_lista";
	public static final String OPTPRED_LISTA_TITLE = "Lista-Optere\u0107enje predmeta";
	public static final String OPTPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OptPredListaFrame";
	
	/**
	 * Lookup settings for pred: the plain constants feed the Lookup free binding and the LISTA
	 * ones feed the Lookup grid binding.
	 */
	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";	
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";
	public static final String PRED_LISTA_NAME = "pred_lista";
	public static final String PRED_LISTA_TITLE = "Lista-Predmet";
	public static final String PRED_LISTA_MENU = "Lista-Predmet";	
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
	
	public static final String VRNASTVU_NAME = "vrNastVU";
	public static final String VRNASTVU_TITLE = "Vrsta nastave na visokom u\u010dili\u0161tu";
	public static final String VRNASTVU_MENU = "Vrsta nastave na visokom u\u010dili\u0161tu";	
	public static final String VRNASTVU_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUFrame";
	public static final String VRNASTVU_LISTA_NAME = "vrNastVU_lista";
	public static final String VRNASTVU_LISTA_TITLE = "Lista-Vrsta nastave na visokom u\u010dili\u0161tu";
	public static final String VRNASTVU_LISTA_MENU = "Lista-Vrsta nastave na visokom u\u010dili\u0161tu";	
	public static final String VRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";
	
	
	protected OptPredForm optPredForm;
	
	/**
	 * The form is assigned first because every bindLookup call below receives it; binding before
	 * this line would pass null.
	 */
	protected void init(){
		optPredForm = new OptPredForm(this);
		addForm(optPredForm);
		addFrameComponent(optPredForm);
		bindList(this.OPTPRED_LISTA_NAME, this.OPTPRED_LISTA_TITLE, this.OPTPRED_LISTA_CLASS);
		
		// Each lookup gets a pair of arrays of equal length listing the same fields in the same
		// order. vrNastVU uses the two fields F.sifVU and F.oznVrNast, so a field added to one
		// array belongs at the same position in the other.
		Object[] bfFkPred = {"F.sifPred"};
		Object[] bfPkPred = {"F.sifPred"};		
		Object[] bfFkVrNastVU = {"F.sifVU" , "F.oznVrNast"};
		Object[] bfPkVrNastVU = {"F.sifVU" , "F.oznVrNast"};
		
		bindLookup("Lookup free", OptPredFrame.PRED_TITLE, OptPredFrame.PRED_NAME, 
				OptPredFrame.PRED_MENU, OptPredFrame.PRED_CLASS, 
				optPredForm, bfFkPred, bfPkPred);
		bindLookup("Lookup grid", OptPredFrame.PRED_LISTA_TITLE, OptPredFrame.PRED_LISTA_NAME, 
				OptPredFrame.PRED_LISTA_MENU, OptPredFrame.PRED_LISTA_CLASS, 
				optPredForm, bfFkPred, bfPkPred);

		bindLookup("Lookup free", OptPredFrame.VRNASTVU_TITLE, OptPredFrame.VRNASTVU_NAME, 
				OptPredFrame.VRNASTVU_MENU, OptPredFrame.VRNASTVU_CLASS, 
				optPredForm, bfFkVrNastVU, bfPkVrNastVU);
		bindLookup("Lookup grid", OptPredFrame.VRNASTVU_LISTA_TITLE, OptPredFrame.VRNASTVU_LISTA_NAME, 
				OptPredFrame.VRNASTVU_LISTA_MENU, OptPredFrame.VRNASTVU_LISTA_CLASS, 
				optPredForm, bfFkVrNastVU, bfPkVrNastVU);
				
	}

}
