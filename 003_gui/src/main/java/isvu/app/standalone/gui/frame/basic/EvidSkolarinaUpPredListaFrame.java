package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.EvidSkolarinaUpPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * EvidSkolarinaUpPredListaFrame is a frame for displaying EvidSkolarinaUpPredListaForm object.
 * 
 */
public class EvidSkolarinaUpPredListaFrame extends ClassicFormFrame {

	/**
	 * EvidSkolarinaUpPredListaForm object.
	 *
	 */
	protected EvidSkolarinaUpPredListaForm evidSkolarinaUpPredListaForm;

	/**
	 * This method is called to initialize frame content.
	 * 
	 */
	protected void init() {
		// Adds current form to frame's content pane.
		evidSkolarinaUpPredListaForm = new EvidSkolarinaUpPredListaForm(this); // Initializes EvidSkolarinaUpPredListaForm object.

		// Only the form is added here, and this list frame binds no lookups.
		addForm(evidSkolarinaUpPredListaForm); // Adds EvidSkolarinaUpPredListaForm object.
		addFrameComponent(evidSkolarinaUpPredListaForm); // Adds EvidSkolarinaUpPredListaForm object to frame's content pane.

	}

	/**
	 * The report title matches EVIDSKOLARINAUPPRED_LISTA_TITLE without the "Lista-" prefix.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Školarine za predmete s upisnog lista");
	}

}
