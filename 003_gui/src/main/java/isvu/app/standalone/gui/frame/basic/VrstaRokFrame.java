/*
 * Frame that holds one VrstaRokForm. Its init creates and registers the form, then binds the
 * vrstaRok_lista list to VrstaRokListaFrame. The constructor sets the help ID after the superclass
 * constructor.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrstaRokForm;

public class VrstaRokFrame extends ClassicFormFrame {

	public static final String VRSTAROK_LISTA_NAME = "vrstaRok_lista";
	public static final String VRSTAROK_LISTA_TITLE = "Lista - Vrsta roka";
	/**
	 * Passed to bindList as a string, so the compiler does not check that this class exists.
	 */
	public static final String VRSTAROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrstaRokListaFrame";

	protected VrstaRokForm vrstaRokForm;

	public VrstaRokFrame() {
		super();
		setHelpIDString("ID_vrstaRok");
	}

	@Override
	protected void init() {

		//Forme
		vrstaRokForm = new VrstaRokForm(this);
		addForm(vrstaRokForm);
		addFrameComponent(vrstaRokForm);
		//liste
		bindList(VRSTAROK_LISTA_NAME, VRSTAROK_LISTA_TITLE, VRSTAROK_LISTA_CLASS);

	}


}
