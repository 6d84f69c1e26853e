/*
 * Shows a single PolUZanimanjuMLForm as the frame's only component and registers
 * PolUZanimanjuMLListaFrame, by its name string, as the matching list window.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.PolUZanimanjuMLForm;

public class PolUZanimanjuMLFrame extends ClassicFormFrame {
	/**
	 * Passed to bindList in init. The class string must equal PolUZanimanjuMLListaFrame's fully
	 * qualified name, since the compiler does not check it.
	 */
	public static final String POLUZANIMANJUML_LISTA_NAME = "polUZanimanjuML-lista";
	public static final String POLUZANIMANJUML_LISTA_TITLE = "Lista - Položaj u zanimanju";
	public static final String POLUZANIMANJUML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.PolUZanimanjuMLListaFrame";

	protected PolUZanimanjuMLForm polUZanimanju;

	protected void init() {
		polUZanimanju = new PolUZanimanjuMLForm(this);

		addForm(polUZanimanju);
		addFrameComponent(polUZanimanju);
		bindList(POLUZANIMANJUML_LISTA_NAME, POLUZANIMANJUML_LISTA_TITLE, POLUZANIMANJUML_LISTA_CLASS);
	}

}
