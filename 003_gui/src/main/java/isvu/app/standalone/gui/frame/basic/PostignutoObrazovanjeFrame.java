/*
 * Editing screen for attained education: the constructor sets a help ID, then init creates one
 * PostignutoObrazovanjeForm, passes it to addForm and addFrameComponent, and binds the
 * PostignutoObrazovanjeListaFrame list.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PostignutoObrazovanjeForm;

public class PostignutoObrazovanjeFrame extends ClassicFormFrame {
	/**
	 * Unlike its sibling constants this name has no _NAME suffix; it is the first argument to
	 * bindList in init.
	 */
	public static final String POSTIGNUTO_OBRAZOVANJE_LISTA = "postignuto_obrazovanje_lista";
	public static final String POSTIGNUTO_OBRAZOVANJE_LISTA_TITLE = "Lista-Postignuto obrazovanje";
	public static final String POSTIGNUTO_OBRAZOVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PostignutoObrazovanjeListaFrame";

	protected PostignutoObrazovanjeForm postignutoObrazovanjeForm;

	public PostignutoObrazovanjeFrame() {
		super();
		setHelpIDString("ID_struka");
	}

	protected void init() {
		postignutoObrazovanjeForm = new PostignutoObrazovanjeForm(this);
		addForm(postignutoObrazovanjeForm);
		addFrameComponent(postignutoObrazovanjeForm);

		bindList(POSTIGNUTO_OBRAZOVANJE_LISTA, POSTIGNUTO_OBRAZOVANJE_LISTA_TITLE, POSTIGNUTO_OBRAZOVANJE_LISTA_CLASS);

	}
}
