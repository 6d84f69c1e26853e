/*
 * Edit frame whose init creates one PocIzvPredAGGlavaForm, registers it as form and frame
 * component, and binds only its list frame, with no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PocIzvPredAGGlavaForm;

public class PocIzvPredAGGlavaFrame extends ClassicFormFrame {
	public static final String POCIZVPREDAGGLAVA_LISTA_NAME = "pocIzvPredAGGlava_lista";

	/**
	 * Same text as POCIZVPREDAKGOD_LISTA_TITLE in PocIzvPredAkGodFrame, so the two list bindings
	 * receive identical titles.
	 */
	public static final String POCIZVPREDAGGLAVA_LISTA_TITLE = "Lista-Predavanje izbornih predmeta u akademskoj godini";

	public static final String POCIZVPREDAGGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PocIzvPredAGGlavaListaFrame";

	protected PocIzvPredAGGlavaForm pocIzvPredAGGlavaForm;

	protected void init() {
		// Creation of composite object
		pocIzvPredAGGlavaForm = new PocIzvPredAGGlavaForm(this);

		addForm(pocIzvPredAGGlavaForm);

		// Adding frame component for hidden frame for displaying model data
		addFrameComponent(pocIzvPredAGGlavaForm);

		// Lookup (2:M)
		bindList(POCIZVPREDAGGLAVA_LISTA_NAME, POCIZVPREDAGGLAVA_LISTA_TITLE,
				POCIZVPREDAGGLAVA_LISTA_CLASS);
	}
}
