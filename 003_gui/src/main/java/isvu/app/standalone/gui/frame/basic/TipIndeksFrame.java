/*
 * Editing window for TipIndeks records. init creates one TipIndeksForm, registers it and binds the
 * TipIndeksListaFrame list window by its string constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TipIndeksForm;

public class TipIndeksFrame extends ClassicFormFrame {
	public static final String TIPINDEKS_LISTA_NAME="tipIndeks_lista";
	public static final String TIPINDEKS_LISTA_TITLE="Lista-Tip indeksa (naljepnice)";
	public static final String TIPINDEKS_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.TipIndeksListaFrame";

	protected TipIndeksForm tipIndeksForm;

	/**
	 * Sets the help identifier "ID_tipIndeksa" when the frame is constructed.
	 */
	public TipIndeksFrame() {
		setHelpIDString("ID_tipIndeksa");
	}

	protected void init() {
		tipIndeksForm= new TipIndeksForm(this);
		addForm(tipIndeksForm);
		addFrameComponent(tipIndeksForm);
		bindList(TipIndeksFrame.TIPINDEKS_LISTA_NAME, TipIndeksFrame.TIPINDEKS_LISTA_TITLE, TipIndeksFrame.TIPINDEKS_LISTA_CLASS);
	}
 
}
