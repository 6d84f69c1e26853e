/*
 * Editing window for TipDvorana records. init creates one TipDvoranaForm, registers it with the
 * frame and binds the list window described by the three constants, whose class is given as a
 * string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TipDvoranaForm;

public class TipDvoranaFrame extends ClassicFormFrame {
	public static final String TIPDVORANA_LISTA_NAME="tipDvorana_lista";
	public static final String TIPDVORANA_LISTA_TITLE="Lista - Tip dvorane";
	public static final String TIPDVORANA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.TipDvoranaListaFrame";

	protected TipDvoranaForm tipDvoranaForm;

	/**
	 * Attaches the help identifier "ID_tipDvorana" when the frame is constructed, independent of
	 * the form created later in init.
	 */
	public TipDvoranaFrame() {
		setHelpIDString("ID_tipDvorana");
	}

	protected void init() {
		tipDvoranaForm= new TipDvoranaForm(this);
		addForm(tipDvoranaForm);
		addFrameComponent(tipDvoranaForm);
		bindList(TipDvoranaFrame.TIPDVORANA_LISTA_NAME, TipDvoranaFrame.TIPDVORANA_LISTA_TITLE, TipDvoranaFrame.TIPDVORANA_LISTA_CLASS);
	}
 
}
