/*
 * Editing window for TipOdgovorAnketa records. init creates one TipOdgovorAnketaForm, adds it to
 * the frame and binds the TipOdgovorAnketaListaFrame list window named by the three constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TipOdgovorAnketaForm;

public class TipOdgovorAnketaFrame extends ClassicFormFrame {
	public static final String TIPODGOVORANKETA_LISTA_NAME="tipOdgovorAnketa_lista";
	public static final String TIPODGOVORANKETA_LISTA_TITLE="Lista-Tip odgovora na anketno pitanje";
	public static final String TIPODGOVORANKETA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.TipOdgovorAnketaListaFrame";

	/**
	 * This holds null until init runs. It is the only form this frame registers.
	 */
	protected TipOdgovorAnketaForm tipOdgovorAnketaForm;
	

	protected void init() {
		tipOdgovorAnketaForm= new TipOdgovorAnketaForm(this);
		addForm(tipOdgovorAnketaForm);
		addFrameComponent(tipOdgovorAnketaForm);
		bindList(TipOdgovorAnketaFrame.TIPODGOVORANKETA_LISTA_NAME, TipOdgovorAnketaFrame.TIPODGOVORANKETA_LISTA_TITLE, TipOdgovorAnketaFrame.TIPODGOVORANKETA_LISTA_CLASS);
	}
 
}
