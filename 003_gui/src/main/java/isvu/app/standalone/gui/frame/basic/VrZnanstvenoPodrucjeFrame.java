/*
 * Frame that holds one VrZnanstvenoPodrucjeForm. Its init creates and registers the form with this
 * frame as owner, then binds the vrZnanstvenoPodrucje_lista list to
 * VrZnanstvenoPodrucjeListaFrame. Unlike VrZvanjeFrame, it sets no help ID.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrZnanstvenoPodrucjeForm;

public class VrZnanstvenoPodrucjeFrame extends ClassicFormFrame {

	public static final String VRZNANSTVENOPODRUCJE_LISTA_NAME = "vrZnanstvenoPodrucje_lista";
	public static final String VRZNANSTVENOPODRUCJE_LISTA_TITLE = "Lista - Vrsta znanstvenog područja";
	/**
	 * Qualified name of the companion list frame in this package, given as a string. A rename of
	 * VrZnanstvenoPodrucjeListaFrame is not caught at compile time.
	 */
	public static final String VRZNANSTVENOPODRUCJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrZnanstvenoPodrucjeListaFrame";

	protected VrZnanstvenoPodrucjeForm vrZnanstvenoPodrucjeForm;

	@Override
	protected void init() {

		//Forme
		vrZnanstvenoPodrucjeForm = new VrZnanstvenoPodrucjeForm(this);
		addForm(vrZnanstvenoPodrucjeForm);
		addFrameComponent(vrZnanstvenoPodrucjeForm);
		//liste
		bindList(VRZNANSTVENOPODRUCJE_LISTA_NAME, VRZNANSTVENOPODRUCJE_LISTA_TITLE, VRZNANSTVENOPODRUCJE_LISTA_CLASS);

	}


}
