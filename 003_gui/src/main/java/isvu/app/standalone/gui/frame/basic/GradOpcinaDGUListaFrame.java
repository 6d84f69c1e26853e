package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.GradOpcinaDGUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * GradOpcinaDGUListaFrame is a frame for displaying GradOpcinaDGUListaForm object.
 * 
 */
public class GradOpcinaDGUListaFrame extends ClassicFormFrame {

	/**
	 * GradOpcinaDGUListaForm object.
	 *
	 */
	protected GradOpcinaDGUListaForm gradOpcinaDGUListaForm;

	/**
	 * This method is called to initialize frame content.
	 * 
	 */
	protected void init() {
		// Adds current form to frame's content pane.
		gradOpcinaDGUListaForm = new GradOpcinaDGUListaForm(this); // Initializes GradOpcinaDGUListaForm object.

		// Only the form is added, with no bindings.
		addForm(gradOpcinaDGUListaForm); // Adds GradOpcinaDGUListaForm object.
		addFrameComponent(gradOpcinaDGUListaForm); // Adds GradOpcinaDGUListaForm object to frame's content pane.

	}

	/**
	 * The report title matches GRADOPCINADGU_LISTA_TITLE without the "Lista-" prefix.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Grad/općina - DGU");
	}

}
