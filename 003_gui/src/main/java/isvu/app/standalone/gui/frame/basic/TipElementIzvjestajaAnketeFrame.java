/*
 * Editing window for TipElementIzvjestajaAnkete records. init creates one form, adds it to the
 * frame and binds the matching list frame through the name, title and class-name constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TipElementIzvjestajaAnketeForm;

public class TipElementIzvjestajaAnketeFrame extends ClassicFormFrame {
	/**
	 * The class constant names TipElementIzvjestajaAnketeListaFrame as a string. It has to be kept
	 * in step with that class's package and name by hand.
	 */
	public static final String TIPELEMENTIZVJESTAJAANKETE_LISTA_NAME="tipElementIzvjestajaAnkete_lista";
	public static final String TIPELEMENTIZVJESTAJAANKETE_LISTA_TITLE="Lista - Tip elementa izvještaja ankete";
	public static final String TIPELEMENTIZVJESTAJAANKETE_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.TipElementIzvjestajaAnketeListaFrame";

	protected TipElementIzvjestajaAnketeForm tipElementIzvjestajaAnketeForm;
	
	/**
	 * Sets the help identifier for this window at construction time, before any form exists.
	 */
	public TipElementIzvjestajaAnketeFrame() {
		setHelpIDString("ID_tipElementIzvjestajaAnkete");
	}

	protected void init() {
		tipElementIzvjestajaAnketeForm= new TipElementIzvjestajaAnketeForm(this);
		addForm(tipElementIzvjestajaAnketeForm);
		addFrameComponent(tipElementIzvjestajaAnketeForm);
		bindList(TipElementIzvjestajaAnketeFrame.TIPELEMENTIZVJESTAJAANKETE_LISTA_NAME, TipElementIzvjestajaAnketeFrame.TIPELEMENTIZVJESTAJAANKETE_LISTA_TITLE, TipElementIzvjestajaAnketeFrame.TIPELEMENTIZVJESTAJAANKETE_LISTA_CLASS);
	}
 
}
