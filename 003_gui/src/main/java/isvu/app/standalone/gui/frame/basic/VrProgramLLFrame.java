/*
 * Builds an editing frame around one VrProgramLLForm and ties it to a list frame. init creates the
 * form and registers it with addForm and addFrameComponent, and only then calls bindList with the
 * name, title and class-name constants declared here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrProgramLLForm;

public class VrProgramLLFrame extends ClassicFormFrame {
	public static final String VRPROGRAMLL_LISTA_NAME = "vrProgramLL_lista";
	public static final String VRPROGRAMLL_LISTA_TITLE = "Lista-Vrsta programa mobilnosti";
	public static final String VRPROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "VrProgramLLListaFrame";
	protected VrProgramLLForm vrProgramLLForm;

	
	// Initialize
	protected void init() {
		// Create form
		vrProgramLLForm = new VrProgramLLForm(this);
		addForm(vrProgramLLForm);
		addFrameComponent(vrProgramLLForm);
		bindList(VRPROGRAMLL_LISTA_NAME, VRPROGRAMLL_LISTA_TITLE,
				VRPROGRAMLL_LISTA_CLASS);
	}
}
