/*
 * Creates the header form with this frame as its owner and registers it on the frame. It then
 * binds the header list frame, all in that order within init.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusNaOdslusanGlavaForm;

/**
 * Header frame for setting courses to attended; it binds its list frame and has no lookups.
 */
public class StatusNaOdslusanGlavaFrame extends ClassicFormFrame {

	/**
	 * These values are passed to bindList. The title text is the same as the heading
	 * StatusNaOdslusanGlavaListaFrame uses in its report preview, and the class string names that
	 * frame.
	 */
	public static final String STATUSNAODSLUSANGLAVA_LISTA_NAME = "statusNaOdslusanGlava_lista";
	public static final String STATUSNAODSLUSANGLAVA_LISTA_TITLE = "Postavljanje statusa predmeta na odslušan - glava";
	public static final String STATUSNAODSLUSANGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanGlavaListaFrame";
	
	/**
	 * Set in init; the form receives this frame as its constructor argument.
	 */
	protected StatusNaOdslusanGlavaForm statusNaOdslusanGlavaForm;
	
	protected void init() {

		statusNaOdslusanGlavaForm = new StatusNaOdslusanGlavaForm(this);
		addForm(statusNaOdslusanGlavaForm);

		addFrameComponent(statusNaOdslusanGlavaForm);

		bindList(STATUSNAODSLUSANGLAVA_LISTA_NAME, STATUSNAODSLUSANGLAVA_LISTA_TITLE,STATUSNAODSLUSANGLAVA_LISTA_CLASS);
	}
}
