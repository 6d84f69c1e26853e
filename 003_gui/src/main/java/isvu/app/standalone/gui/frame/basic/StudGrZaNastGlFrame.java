/*
 * Builds the editing window for StudGrZaNastGlForm. init registers the form and binds its list
 * window, and binds no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudGrZaNastGlForm;

public class StudGrZaNastGlFrame extends ClassicFormFrame {
	/**
	 * The list-window triple passed to bindList. The class is named by string, so it must match
	 * StudGrZaNastGlListaFrame's package and name by hand.
	 */
	public static final String STUDGRZANASTGL_LISTA_NAME = "studGrZaNastGl_lista";
	public static final String STUDGRZANASTGL_LISTA_TITLE = "Lista-Glava za grupa za nastavu";
	public static final String STUDGRZANASTGL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudGrZaNastGlListaFrame";
	protected StudGrZaNastGlForm studGrZaNastGlForm;

	protected void init() {
		studGrZaNastGlForm = new StudGrZaNastGlForm(this);
		addForm(studGrZaNastGlForm);
		addFrameComponent(studGrZaNastGlForm);
		// This is the only binding this frame makes, and it happens after the form is registered.
		bindList(STUDGRZANASTGL_LISTA_NAME, STUDGRZANASTGL_LISTA_TITLE, STUDGRZANASTGL_LISTA_CLASS);
	}
}
