/*
 * Frame that holds one VrTemaForm. Its init creates the form with this frame as owner, registers
 * it through addForm and addFrameComponent, then binds the vrTema_lista list to VrTemaListaFrame.
 * The constructor also sets a help ID.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrTemaForm;

public class VrTemaFrame extends ClassicFormFrame {

	public static final String VRTEMA_LISTA_NAME = "vrTema_lista";
	public static final String VRTEMA_LISTA_TITLE = "Lista - Vrsta teme";
	/**
	 * Fully qualified name of VrTemaListaFrame, passed to bindList as a plain string rather than a
	 * class reference, so renaming or moving that class means editing this text by hand.
	 */
	public static final String VRTEMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrTemaListaFrame";

	protected VrTemaForm vrTemaForm;

	public VrTemaFrame() {
		super();
		setHelpIDString("ID_vrTema");
	}

	@Override
	protected void init() {

		//Forme
		vrTemaForm = new VrTemaForm(this);
		addForm(vrTemaForm);
		addFrameComponent(vrTemaForm);
		//liste
		bindList(VRTEMA_LISTA_NAME, VRTEMA_LISTA_TITLE, VRTEMA_LISTA_CLASS);

	}


}
