/*
 * Builds the edit window for Izvedba predmeta u semestru u akademskoj godini around one master
 * form. init creates the form, registers it with the frame and shows it, then links the list
 * window named by the LISTA constants. It then binds two lookups to Izvedba predmeta, and both use
 * the same key mapping.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvPredSemAGForm;

public class IzvPredSemAGFrame extends ClassicFormFrame {
	public static final String IZVPREDSEMAG_LISTA_NAME = "izvPredSemAG_lista";
	public static final String IZVPREDSEMAG_LISTA_TITLE = "Lista-Izvedba predmeta u semestru u akademskoj godini";
	public static final String IZVPREDSEMAG_LISTA_CLASS = "isvu.app.standalone.gui.frame.kontpracenje.IzvPredSemAGListaFrame";
     //referenca IzvedbaPredmeta
	public static final String IZVPRED_NAME = "izvPred";
	public static final String IZVPRED_TITLE = "Izvedba predmeta";
	public static final String IZVPRED_MENU = "Izvedba predmeta";
	public static final String IZVPRED_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredFrame";

     //referenca ListaIzvedbaPredmeta
	public static final String IZVPRED_LISTA_NAME = "izvPred_lista";
	public static final String IZVPRED_LISTA_TITLE = "Lista-Izvedba predmeta";
	public static final String IZVPRED_LISTA_MENU = "Lista-Izvedba predmeta";
	public static final String IZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredListaFrame";


	/**
	 * Master form created in init; it is the registered form, the displayed component and the form
	 * both lookups attach to.
	 */
	protected IzvPredSemAGForm izvPredSemAGForm;

	protected void init() {
		//Izvedba predmeta u semestru u akademskoj godini MASTER form
		izvPredSemAGForm = new IzvPredSemAGForm(this);
		addForm(izvPredSemAGForm);
		this.addFrameComponent(izvPredSemAGForm);
		bindList(IZVPREDSEMAG_LISTA_NAME, IZVPREDSEMAG_LISTA_TITLE, IZVPREDSEMAG_LISTA_CLASS);

		//Lookup na Izvedba predmeta
		Object[] bfFkIzvPred = new Object[] {"F.sifPred","F.rbrIzvedba"};
		Object[] bfPkIzvPred = new Object[] {"F.sifPred","F.rbrIzvedba"};
		// The free lookup opens the single-record frame and the grid lookup opens the list frame,
		// so one key mapping serves both.
		bindLookup("Lookup free", IZVPRED_TITLE, IZVPRED_NAME, IZVPRED_MENU, IZVPRED_CLASS, izvPredSemAGForm, bfFkIzvPred, bfPkIzvPred);
		bindLookup("Lookup grid", IZVPRED_LISTA_TITLE, IZVPRED_LISTA_NAME, IZVPRED_LISTA_MENU, IZVPRED_LISTA_CLASS, izvPredSemAGForm, bfFkIzvPred, bfPkIzvPred);

		
	}

}
