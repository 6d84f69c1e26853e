/*
 * Creates the item form with this frame as its owner and registers it on the frame. It then binds
 * the item list frame, all in that order within init.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusNaOdslusanStavkeForm;

/**
 * Item frame for setting courses to attended; it binds the item list and has no lookups.
 */
public class StatusNaOdslusanStavkeFrame extends ClassicFormFrame {

	/**
	 * These values are passed to bindList. The title text is the same as the preview heading of
	 * StatusNaOdslusanStavkeListaFrame, and the class string names that frame.
	 */
	public static final String STATUSNAODSLUSANSTAVKE_LISTA_NAME = "statusNaOdslusanStavke_lista";
	public static final String STATUSNAODSLUSANSTAVKE_LISTA_TITLE = "Status na odslušan - stavke";
	public static final String STATUSNAODSLUSANSTAVKE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanStavkeListaFrame";
	
	/**
	 * Set in init; the form receives this frame as its constructor argument.
	 */
	protected StatusNaOdslusanStavkeForm statusNaOdslusanStavkeForm;
	
	protected void init() {

		statusNaOdslusanStavkeForm = new StatusNaOdslusanStavkeForm(this);
		addForm(statusNaOdslusanStavkeForm);

		addFrameComponent(statusNaOdslusanStavkeForm);

		bindList(STATUSNAODSLUSANSTAVKE_LISTA_NAME, STATUSNAODSLUSANSTAVKE_LISTA_TITLE,STATUSNAODSLUSANSTAVKE_LISTA_CLASS);
	}
}
