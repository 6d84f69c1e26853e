/*
 * Builds the list frame that VrRazmjenaFrame names in its list class constant. init creates and
 * registers one VrRazmjenaListaForm, and preview sends this frame to IsvuGridFormReportPreview
 * under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRazmjenaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrRazmjenaListaFrame extends ClassicFormFrame {

	protected VrRazmjenaListaForm vrRazmjenaListaForm;

	
	// Initialize
	protected void init() {

		// Create form
		vrRazmjenaListaForm = new VrRazmjenaListaForm(this);
		addForm(vrRazmjenaListaForm);
		addFrameComponent(vrRazmjenaListaForm);
	}


	// Preview report
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta razmjene");
	}
}
