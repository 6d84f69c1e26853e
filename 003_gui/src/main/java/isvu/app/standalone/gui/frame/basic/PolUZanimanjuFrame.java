/*
 * Edit frame whose constructor sets a help ID and whose init creates one PolUZanimanjuForm. init
 * registers that form as form and frame component and binds only its list frame, with no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PolUZanimanjuForm;

public class PolUZanimanjuFrame extends ClassicFormFrame {
	public static final String POLUZANIMANJU_LISTA_NAME = "polUZanimanju_lista";

	public static final String POLUZANIMANJU_LISTA_TITLE = "Lista-Položaj u zanimanju";

	public static final String POLUZANIMANJU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuListaFrame";

	protected PolUZanimanjuForm polUZanimanjuForm;

	public PolUZanimanjuFrame() {
		setHelpIDString("ID_polozaj_u_zanimanju");
	}

	/**
	 * The form is created before addForm and addFrameComponent because both take it.
	 */
	protected void init() {
		// Creation of composite object
		polUZanimanjuForm = new PolUZanimanjuForm(this);

		addForm(polUZanimanjuForm);

		// Adding frame component for hidden frame for displaying model data
		addFrameComponent(polUZanimanjuForm);

		// Lookup (2:M)
		bindList(POLUZANIMANJU_LISTA_NAME, POLUZANIMANJU_LISTA_TITLE,
				POLUZANIMANJU_LISTA_CLASS);
	}
}
