/*
 * Editing window for TipSmjer records. init creates one TipSmjerForm, registers it with the frame
 * and binds the TipSmjerListaFrame list window.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TipSmjerForm;

public class TipSmjerFrame extends ClassicFormFrame {
	/**
	 * These three values go straight into bindList, and the class is named by a string rather than
	 * a class reference.
	 */
	public static final String TIPSMJER_LISTA_NAME="tipSmjer_lista";
	public static final String TIPSMJER_LISTA_TITLE="Lista-Tip smjera";
	public static final String TIPSMJER_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.TipSmjerListaFrame";

	protected TipSmjerForm tipSmjerForm;
	
	protected void init() {
		tipSmjerForm= new TipSmjerForm(this);
		addForm(tipSmjerForm);
		addFrameComponent(tipSmjerForm);
		bindList(TipSmjerFrame.TIPSMJER_LISTA_NAME, TipSmjerFrame.TIPSMJER_LISTA_TITLE, TipSmjerFrame.TIPSMJER_LISTA_CLASS);
	}
 
}
