/*
 * Shows one VlasnikForm filling the frame and binds the Vlasnik list frame as its list view, given
 * by name, title and fully qualified class name.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.admin.VlasnikForm;

public class VlasnikFrame extends ClassicFormFrame {

	public static final String VLASNIK_LISTA_NAME = "vlasnik_lista";
	public static final String VLASNIK_LISTA_TITLE = "Lista - Vlasnik";
	public static final String VLASNIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.VlasnikListaFrame";

	protected VlasnikForm vlasnikForm;

	protected void init() {

		vlasnikForm = new VlasnikForm(this);

		addForm(vlasnikForm);
		addFrameComponent(vlasnikForm);

		// List
		bindList(VLASNIK_LISTA_NAME, VLASNIK_LISTA_TITLE, VLASNIK_LISTA_CLASS);
	}
}
