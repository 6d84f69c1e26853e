/*
 * Shows a single PotvrdaMLForm as the frame's component and registers PotvrdaMLListaFrame, by name
 * string, as its list window.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.PotvrdaMLForm;

public class PotvrdaMLFrame extends ClassicFormFrame {
	/**
	 * Passed to bindList in init. The class is a string, so a rename of PotvrdaMLListaFrame must
	 * be repeated here by hand.
	 */
	public static final String POTVRDAML_LISTA_NAME = "potvrda_lista";
	public static final String POTVRDAML_LISTA_TITLE = "Lista - Potvrda";
	public static final String POTVRDAML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.PotvrdaMLListaFrame";

	protected PotvrdaMLForm potvrdaForm;

	protected void init() {
		potvrdaForm = new PotvrdaMLForm(this);

		addForm(potvrdaForm);

		addFrameComponent(potvrdaForm);
		bindList(POTVRDAML_LISTA_NAME, POTVRDAML_LISTA_TITLE, POTVRDAML_LISTA_CLASS);
	}

}
