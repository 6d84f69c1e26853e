/*
 * Editing window for TipPrijelazaP records. init creates one TipPrijelazaPForm, registers it with
 * the frame and binds the TipPrijelazaPListaFrame list window through the three string constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TipPrijelazaPForm;

public class TipPrijelazaPFrame extends ClassicFormFrame {
	public static final String TIPPRIJELAZAP_LISTA_NAME="tipPrijelazaP_lista";
	public static final String TIPPRIJELAZAP_LISTA_TITLE="Lista-Tip prelaska za prehranu";
	public static final String TIPPRIJELAZAP_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.TipPrijelazaPListaFrame";

	protected TipPrijelazaPForm tipPrijelazaPForm;
	
	/**
	 * Sets the help identifier "ID_TipPrijelazaP" at construction, independent of init.
	 */
	public TipPrijelazaPFrame() {
		setHelpIDString("ID_TipPrijelazaP");
	}

	protected void init() {
		tipPrijelazaPForm= new TipPrijelazaPForm(this);
		addForm(tipPrijelazaPForm);
		addFrameComponent(tipPrijelazaPForm);
		bindList(TipPrijelazaPFrame.TIPPRIJELAZAP_LISTA_NAME, TipPrijelazaPFrame.TIPPRIJELAZAP_LISTA_TITLE, TipPrijelazaPFrame.TIPPRIJELAZAP_LISTA_CLASS);
	}
 
}
