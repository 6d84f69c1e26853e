/*
 * Frame that holds one VrZakljucavanjeForm. Its init creates and registers the form, then binds
 * the vrZakljucavanje_lista list to VrZakljucavanjeListaFrame. No help ID is set here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrZakljucavanjeForm;

public class VrZakljucavanjeFrame extends ClassicFormFrame {

	public static final String VRZAKLJUCAVANJE_LISTA_NAME = "vrZakljucavanje_lista";
	public static final String VRZAKLJUCAVANJE_LISTA_TITLE = "Lista-Vrsta zaključavanja";
	/**
	 * Must stay the qualified name of VrZakljucavanjeListaFrame, because it is passed as text and
	 * the compiler cannot check it.
	 */
	public static final String VRZAKLJUCAVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrZakljucavanjeListaFrame";

	protected VrZakljucavanjeForm vrZakljucavanjeForm;

	@Override
	protected void init() {

		//Forme
		vrZakljucavanjeForm = new VrZakljucavanjeForm(this);
		addForm(vrZakljucavanjeForm);
		addFrameComponent(vrZakljucavanjeForm);
		//liste
		bindList(VRZAKLJUCAVANJE_LISTA_NAME, VRZAKLJUCAVANJE_LISTA_TITLE, VRZAKLJUCAVANJE_LISTA_CLASS);

	}


}
