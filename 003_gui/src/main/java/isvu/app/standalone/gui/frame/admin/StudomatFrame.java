/*
 * Shows one studomat form filling the frame and binds the studomat list frame as its list view,
 * given by name, title and fully qualified class name.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.admin.StudomatForm;

public class StudomatFrame extends ClassicFormFrame {

	public static final String STUDOMAT_LISTA_NAME = "studomat_lista";
	public static final String STUDOMAT_LISTA_TITLE = "Studomat";
	public static final String STUDOMAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.StudomatListaFrame";

	protected StudomatForm studomatForm;

	protected void init() {

		studomatForm = new StudomatForm(this);

		addForm(studomatForm);
		addFrameComponent(studomatForm);

		// List
		bindList(STUDOMAT_LISTA_NAME, STUDOMAT_LISTA_TITLE, STUDOMAT_LISTA_CLASS);
	}
}
