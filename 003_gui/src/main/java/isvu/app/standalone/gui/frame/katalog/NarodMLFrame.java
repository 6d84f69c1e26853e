/*
 * Sets up the edit window for nationality records. init creates one NarodMLForm owned by this
 * frame, registers it and shows it, then binds a list window by name, title and class string. No
 * constructor is declared, so no help ID is set here.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.NarodMLForm;

public class NarodMLFrame extends ClassicFormFrame {

	public static final String NARODML_LISTA_NAME = "narod_lista";
	public static final String NARODML_LISTA_TITLE = "Lista - Nacionalnost";
	public static final String NARODML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.NarodMLListaFrame";

	protected NarodMLForm narod;

	protected void init() {

		narod = new NarodMLForm(this);
		addForm(narod);
		addFrameComponent(narod);

		/*
		 * Dohvati listu nacionalnosti kao window i imenuj ga
		 */
		bindList(NARODML_LISTA_NAME, NARODML_LISTA_TITLE, NARODML_LISTA_CLASS);

	}
}
