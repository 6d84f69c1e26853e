/*
 * Frame that holds one ZabranaIzlPredForm. Its init creates and registers the form, then binds the
 * zabranaIzlPred_lista list to ZabranaIzlPredListaFrame. No constructor is declared, so no help ID
 * is set.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZabranaIzlPredForm;

public class ZabranaIzlPredFrame extends ClassicFormFrame {

	public static final String ZABRANAIZLPRED_LISTA_NAME = "zabranaIzlPred_lista";
	public static final String ZABRANAIZLPRED_LISTA_TITLE = "Lista-Zabrana izlaska na predmet";
	/**
	 * Must name ZabranaIzlPredListaFrame exactly, since it is passed as plain text.
	 */
	public static final String ZABRANAIZLPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZabranaIzlPredListaFrame";

	protected ZabranaIzlPredForm zabranaIzlPredForm;

	@Override
	protected void init() {

		//Forme
		zabranaIzlPredForm = new ZabranaIzlPredForm(this);
		addForm(zabranaIzlPredForm);
		addFrameComponent(zabranaIzlPredForm);
		//liste
		bindList(ZABRANAIZLPRED_LISTA_NAME, ZABRANAIZLPRED_LISTA_TITLE, ZABRANAIZLPRED_LISTA_CLASS);

	}


}
