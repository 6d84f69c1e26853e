/*
 * Builds the editing frame for course names and links it to the language and course screens. init
 * creates the form, registers it as a form and as a frame component, and binds its list frame.
 * Each related entity then gets one "Lookup free" and one "Lookup grid" binding. Both bindings of
 * a pair share the same form and the same one-field key arrays, and the constants supply every
 * argument string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazPredForm;

public class NazPredFrame extends ClassicFormFrame {
/**
 * The list constants pass straight to bindList; they are kept as public statics alongside the
 * lookup constants.
 */
public static final String NAZPRED_LISTA_NAME = "nazPred_lista";
public static final String NAZPRED_LISTA_TITLE = "Lista-Naziv predmeta";
public static final String NAZPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazPredListaFrame";
public static final String JEZIK_NAME = "jezik";
public static final String JEZIK_TITLE = "Jezik";
public static final String JEZIK_MENU = "Jezik";
public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
public static final String JEZIK_LISTA_NAME = "jezik_lista";
public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";
public static final String PRED_NAME = "pred";
public static final String PRED_TITLE = "Predmet";
public static final String PRED_MENU = "Predmet";
public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";
public static final String PRED_LISTA_NAME = "pred_lista";
public static final String PRED_LISTA_TITLE = "Lista-Predmet";
public static final String PRED_LISTA_MENU = "Lista-Predmet";
public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

protected NazPredForm nazPredForm;

	protected void init() {
			nazPredForm = new NazPredForm(this);
			addForm(nazPredForm);
			addFrameComponent(nazPredForm);

			bindList(NAZPRED_LISTA_NAME,NAZPRED_LISTA_TITLE,NAZPRED_LISTA_CLASS);

			// Language key: one field, named the same in both arrays.
			Object bfFkJezik[] = new Object[]{ "F.oznJezik" };
			Object bfPkJezik[] = new Object[]{ "F.oznJezik" };

			// Course key: one field, named the same in both arrays.
			Object bfFkPred[] = new Object[]{ "F.sifPred" };
			Object bfPkPred[] = new Object[]{ "F.sifPred" };


			// The language pair is bound first; its two calls differ only in tag and constants.
			bindLookup("Lookup free",JEZIK_TITLE,JEZIK_NAME,JEZIK_MENU,JEZIK_CLASS,nazPredForm,bfFkJezik,bfPkJezik);

			bindLookup("Lookup grid",JEZIK_LISTA_TITLE,JEZIK_LISTA_NAME,JEZIK_LISTA_MENU,JEZIK_LISTA_CLASS,nazPredForm,bfFkJezik,bfPkJezik);




			// The course pair mirrors the language pair, using the course constants and key
			// arrays.
			bindLookup("Lookup free",PRED_TITLE,PRED_NAME,PRED_MENU,PRED_CLASS,nazPredForm,bfFkPred,bfPkPred);

			bindLookup("Lookup grid",PRED_LISTA_TITLE,PRED_LISTA_NAME,PRED_LISTA_MENU,PRED_LISTA_CLASS,nazPredForm,bfFkPred,bfPkPred);



	}
}
