/*
 * Builds the entry frame for the PrijedlogTemaDiplGlava table. init creates the form for this
 * frame, registers it as form and visible component, and links only the list frame through
 * bindList, with no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrijedlogTemaDiplGlavaForm;

/**
 * Frejm za formu za tablicu PrijedlogTemaDiplGlava.
 * @see isvu.app.standalone.gui.form.basic.PrijedlogTemaDiplGlavaForm
 */
public class PrijedlogTemaDiplGlavaFrame extends ClassicFormFrame {

	/**
	 * Name, title and class string passed to bindList. The class string must match
	 * PrijedlogTemaDiplGlavaListaFrame's full name, because the compiler does not check it.
	 */
	public static final String PRIJEDLOGTEMADIPLGLAVA_LISTA_NAME = "prijedlogTemaDiplGlava_lista";
	public static final String PRIJEDLOGTEMADIPLGLAVA_LISTA_TITLE = "Lista-";
	public static final String PRIJEDLOGTEMADIPLGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrijedlogTemaDiplGlavaListaFrame";

	protected PrijedlogTemaDiplGlavaForm prijedlogTemaDiplGlavaForm;

	/**
	 * Inicijalizacija frejma.
	 */
    protected void init() {

		// Created first because addForm, addFrameComponent and bindList follow and depend on it.
		prijedlogTemaDiplGlavaForm = new PrijedlogTemaDiplGlavaForm(this);

		addForm(prijedlogTemaDiplGlavaForm);

		addFrameComponent(prijedlogTemaDiplGlavaForm);

		bindList(PRIJEDLOGTEMADIPLGLAVA_LISTA_NAME,
			 PRIJEDLOGTEMADIPLGLAVA_LISTA_TITLE,
			 PRIJEDLOGTEMADIPLGLAVA_LISTA_CLASS);

   }

}
