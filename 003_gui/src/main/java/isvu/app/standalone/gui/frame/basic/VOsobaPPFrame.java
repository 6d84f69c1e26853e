/*
 * Builds the record screen for VOsobaPP. init creates and registers a VOsobaPPForm owned by this
 * frame and links the VOsobaPPListaFrame list screen; no lookups are bound.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VOsobaPPForm;

/**
 * Glavni frame sa kojeg se moze pristupiti ekranima
 * nad entitetom VOsobaPP.
 */
public class VOsobaPPFrame extends ClassicFormFrame {

	public static final String VOSOBAPP_LISTA_NAME = "vOsobaPP_lista";
	public static final String VOSOBAPP_LISTA_TITLE = "osoba za printanje omotnica s lozinkama";
	/**
	 * Must match the class name of VOsobaPPListaFrame exactly, because it is a plain string.
	 */
	public static final String VOSOBAPP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaPPListaFrame";

	protected VOsobaPPForm vOsobaPPForm;

	protected void init() {
		vOsobaPPForm = new VOsobaPPForm(this);
		addForm(vOsobaPPForm);

		addFrameComponent(vOsobaPPForm);

		bindList(VOSOBAPP_LISTA_NAME, VOSOBAPP_LISTA_TITLE, VOSOBAPP_LISTA_CLASS);
	}
}
