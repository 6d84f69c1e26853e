/*
 * Shows a single PostignutoObrazovanjeMLForm in the frame and registers
 * PostignutoObrazovanjeMLListaFrame as its list window through bindList, using the three constants
 * below.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.PostignutoObrazovanjeMLForm;

public class PostignutoObrazovanjeMLFrame extends ClassicFormFrame {
	/**
	 * Unlike the other list titles here, this one puts "Lista" last. The class string must match
	 * PostignutoObrazovanjeMLListaFrame exactly.
	 */
	public static final String POSTIGNUTOOBRAZOVANJEML_LISTA_NAME = "postObrML_lista";
	public static final String POSTIGNUTOOBRAZOVANJEML_LISTA_TITLE = "Postignuto obrazovanje - Lista";
	public static final String POSTIGNUTOOBRAZOVANJEML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.PostignutoObrazovanjeMLListaFrame";

	protected PostignutoObrazovanjeMLForm postObr;

	protected void init() {
		postObr = new PostignutoObrazovanjeMLForm(this);

		addForm(postObr);

		addFrameComponent(postObr);
		bindList(POSTIGNUTOOBRAZOVANJEML_LISTA_NAME, POSTIGNUTOOBRAZOVANJEML_LISTA_TITLE, POSTIGNUTOOBRAZOVANJEML_LISTA_CLASS);
	}

}
