package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.EvidSkolarinaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * EvidSkolarinaListaFrame is a frame for displaying EvidSkolarinaListaForm object.
 * 
 */
public class EvidSkolarinaListaFrame extends ClassicFormFrame {

	/**
	 * EvidSkolarinaListaForm object.
	 *
	 */
	protected EvidSkolarinaListaForm evidSkolarinaListaForm;

	/**
	 * This method is called to initialize frame content.
	 * 
	 */
	protected void init() {
		// Adds current form to frame's content pane.
		evidSkolarinaListaForm = new EvidSkolarinaListaForm(this); // Initializes EvidSkolarinaListaForm object.

		// The list frame registers its form but binds no list and no lookups, unlike the matching
		// detail frame.
		addForm(evidSkolarinaListaForm); // Adds EvidSkolarinaListaForm object.
		addFrameComponent(evidSkolarinaListaForm); // Adds EvidSkolarinaListaForm object to frame's content pane.

	}

	/**
	 * Passes the frame and a fixed report title, which matches EVIDSKOLARINA_LISTA_TITLE without
	 * the "Lista-" prefix.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Evidencija školarine");
	}

}
