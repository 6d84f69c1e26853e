/*
 * Edit frame for mobility-programme kinds: init creates and registers one VrProgramLLMLForm and
 * binds only the fixed list child, with no lookups.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.VrProgramLLMLForm;

public class VrProgramLLMLFrame extends ClassicFormFrame {

	public static final String VRPROGRAMLLML_LISTA_NAME = "vrProgram_lista";
	public static final String VRPROGRAMLLML_LISTA_TITLE = "Lista-Vrsta programa mobilnosti";
	public static final String VRPROGRAMLLML_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.VrProgramLLMLListaFrame";

	protected VrProgramLLMLForm vrProgramLLForm;

	/**
	 * Sets an empty help ID string; the form is built in init, not here.
	 */
	public VrProgramLLMLFrame() {
		this.setHelpIDString("");
	}

	protected void init() {
		// form
		this.vrProgramLLForm = new VrProgramLLMLForm(this); 
		this.addForm(vrProgramLLForm);
		addFrameComponent(vrProgramLLForm);

		// fiksni children
		bindList(VRPROGRAMLLML_LISTA_NAME, VRPROGRAMLLML_LISTA_TITLE, VRPROGRAMLLML_LISTA_CLASS);
	}
}
