/*
 * Editing screen for certificates: the constructor sets the help ID, and init creates one
 * PotvrdaForm, passes it to addForm and addFrameComponent, and binds PotvrdaListaFrame as its
 * list.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PotvrdaForm;

public class PotvrdaFrame extends ClassicFormFrame {
	/**
	 * Same name string as PotvrdaJezikFrame.POTVRDA_LISTA_NAME, though the title passed with it
	 * differs.
	 */
	public static final String POTVRDA_LISTA_NAME = "potvrda_lista";
	public static final String POTVRDA_LISTA_TITLE = "potvrda";
	public static final String POTVRDA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaListaFrame";

	protected PotvrdaForm potvrdaForm;

	public PotvrdaFrame() {
		super();
		setHelpIDString("ID_potvrda");
	}

	protected void init() {
		potvrdaForm = new PotvrdaForm(this);
		addForm(potvrdaForm);
		addFrameComponent(potvrdaForm);

		bindList(POTVRDA_LISTA_NAME, POTVRDA_LISTA_TITLE, POTVRDA_LISTA_CLASS);

	}
}
