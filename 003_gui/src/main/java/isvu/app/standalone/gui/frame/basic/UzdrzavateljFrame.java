/*
 * Builds the single-record screen for UzdrzavateljStudenta. init creates a form owned by this
 * frame, registers it, and then links the companion list screen by name, title and class name.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UzdrzavateljForm;

/**
 * Glavni frame sa kojeg se moze pristupiti ekranima
 * nad entitetom UzdrzavateljStudenta.
 */
public class UzdrzavateljFrame extends ClassicFormFrame {

	public static final String UZDRZAVATELJ_LISTA_NAME = "uzdrzavatelj_lista";
	public static final String UZDRZAVATELJ_LISTA_TITLE = "Lista-Uzdržavatelj studenta";
	/**
	 * This is a plain string, not a class reference, so the compiler will not catch it if
	 * UzdrzavateljListaFrame is renamed or moved.
	 */
	public static final String UZDRZAVATELJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UzdrzavateljListaFrame";

	protected UzdrzavateljForm uzdrzavateljForm;

	public UzdrzavateljFrame() {
		// Only this frame in the group sets a help ID, and it does so in the constructor, before
		// init runs.
		setHelpIDString("ID_uzdrzavatelj");
	}

	protected void init() {
		uzdrzavateljForm = new UzdrzavateljForm(this);
		addForm(uzdrzavateljForm);

		addFrameComponent(uzdrzavateljForm);

		bindList(UZDRZAVATELJ_LISTA_NAME, UZDRZAVATELJ_LISTA_TITLE, UZDRZAVATELJ_LISTA_CLASS);
	}
}
