/*
 * Frame that holds one VrZvanjeForm. Its init creates and registers the form, then binds the
 * vrZvanje_lista list to VrZvanjeListaFrame. The constructor sets the help ID after the superclass
 * constructor has run.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrZvanjeForm;

public class VrZvanjeFrame extends ClassicFormFrame {

	public static final String VRZVANJE_LISTA_NAME = "vrZvanje_lista";
	public static final String VRZVANJE_LISTA_TITLE = "Lista - Vrsta zvanja";
	/**
	 * Class name as text, so moving or renaming VrZvanjeListaFrame needs this string updated by
	 * hand.
	 */
	public static final String VRZVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrZvanjeListaFrame";

	protected VrZvanjeForm vrZvanjeForm;

	public VrZvanjeFrame() {
		super();
		setHelpIDString("ID_vrZvanje");
	}

	@Override
	protected void init() {

		//Forme
		vrZvanjeForm = new VrZvanjeForm(this);
		addForm(vrZvanjeForm);
		addFrameComponent(vrZvanjeForm);
		//liste
		bindList(VRZVANJE_LISTA_NAME, VRZVANJE_LISTA_TITLE, VRZVANJE_LISTA_CLASS);

	}


}
