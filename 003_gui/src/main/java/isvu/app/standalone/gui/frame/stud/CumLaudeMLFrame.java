/*
 * Shows one honours form and binds a list frame to it by name, title and class.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.CumLaudeMLForm;

public class CumLaudeMLFrame extends ClassicFormFrame {

	public static final String CUMLAUDEML_LISTA_NAME = "cumLaudeML_lista";
	public static final String CUMLAUDEML_LISTA_TITLE = "Lista-Pohvale";

	public static final String CUMLAUDEML_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.CumLaudeMLListaFrame";

	protected CumLaudeMLForm cumLaudeMLForm;
													  
	protected void init() {

		cumLaudeMLForm = new CumLaudeMLForm(this);
		addForm(cumLaudeMLForm);
		addFrameComponent(cumLaudeMLForm);

		// Registers CumLaudeMLListaFrame as this form's list, under the name cumLaudeML_lista.
		bindList(CUMLAUDEML_LISTA_NAME, CUMLAUDEML_LISTA_TITLE, CUMLAUDEML_LISTA_CLASS);
	}
}
