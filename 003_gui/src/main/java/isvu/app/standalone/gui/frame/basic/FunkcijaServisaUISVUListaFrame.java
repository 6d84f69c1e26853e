package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.FunkcijaServisaUISVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * FunkcijaServisaUISVUListaFrame is a frame for displaying FunkcijaServisaUISVUListaForm object.
 * 
 */
public class FunkcijaServisaUISVUListaFrame extends ClassicFormFrame {

	/**
	 * FunkcijaServisaUISVUListaForm object.
	 *
	 */
	protected FunkcijaServisaUISVUListaForm funkcijaServisaUISVUListaForm;

	/**
	 * This method is called to initialize frame content.
	 * 
	 */
	protected void init() {
		// Adds current form to frame's content pane.
		funkcijaServisaUISVUListaForm = new FunkcijaServisaUISVUListaForm(this); // Initializes FunkcijaServisaUISVUListaForm object.

		// This frame class is list-only, with no detail frame among these files that binds to it.
		addForm(funkcijaServisaUISVUListaForm); // Adds FunkcijaServisaUISVUListaForm object.
		addFrameComponent(funkcijaServisaUISVUListaForm); // Adds FunkcijaServisaUISVUListaForm object to frame's content pane.

	}

	/**
	 * The report title passed here is an empty string, unlike the other list frames, which pass a
	 * descriptive title.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "");
	}

}
