/*
 * Creates the form with this frame as its owner and registers it on the frame. It then binds the
 * list frame, all in that order within init.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusNaOdslusanStudGlavaForm;

public class StatusNaOdslusanStudGlavaFrame extends ClassicFormFrame {

	/**
	 * These values are passed to bindList in init; the class string names
	 * StatusNaOdslusanStudGlavaListaFrame.
	 */
	public static final String GRUPAZANASTPREDGLAVA_LISTA_NAME = "statusNaOdslusanStudGlava_lista";
	public static final String GRUPAZANASTPREDGLAVA_LISTA_TITLE = "Grupa za nastavu u semestru";
	public static final String GRUPAZANASTPREDGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanStudGlavaListaFrame";
	
	/**
	 * Set in init; the form receives this frame as its constructor argument.
	 */
	protected StatusNaOdslusanStudGlavaForm statusNaOdslusanStudGlavaForm;
	
	protected void init() {

		statusNaOdslusanStudGlavaForm = new StatusNaOdslusanStudGlavaForm(this);
		addForm(statusNaOdslusanStudGlavaForm);

		addFrameComponent(statusNaOdslusanStudGlavaForm);

		bindList(GRUPAZANASTPREDGLAVA_LISTA_NAME, GRUPAZANASTPREDGLAVA_LISTA_TITLE,GRUPAZANASTPREDGLAVA_LISTA_CLASS);
	}
}
