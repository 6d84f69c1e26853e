package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.EvidSkolarinaZaRjesPromSkolarinaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * EvidSkolarinaZaRjesPromSkolarinaListaFrame is a frame for displaying EvidSkolarinaZaRjesPromSkolarinaListaForm object.
 * 
 */
public class EvidSkolarinaZaRjesPromSkolarinaListaFrame extends ClassicFormFrame {

	/**
	 * EvidSkolarinaZaRjesPromSkolarinaListaForm object.
	 *
	 */
	protected EvidSkolarinaZaRjesPromSkolarinaListaForm evidSkolarinaZaRjesPromSkolarinaListaForm;

	/**
	 * This method is called to initialize frame content.
	 * 
	 */
	protected void init() {
		// Adds current form to frame's content pane.
		evidSkolarinaZaRjesPromSkolarinaListaForm = new EvidSkolarinaZaRjesPromSkolarinaListaForm(this); // Initializes EvidSkolarinaZaRjesPromSkolarinaListaForm object.

		// Only the form is registered, with no list or lookup bindings.
		addForm(evidSkolarinaZaRjesPromSkolarinaListaForm); // Adds EvidSkolarinaZaRjesPromSkolarinaListaForm object.
		addFrameComponent(evidSkolarinaZaRjesPromSkolarinaListaForm); // Adds EvidSkolarinaZaRjesPromSkolarinaListaForm object to frame's content pane.

	}

	/**
	 * The title repeats the wording of the matching _LISTA_TITLE without the "Lista-" prefix.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Školarine za rješenje o promjeni školarine");
	}

}
