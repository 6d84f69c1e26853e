/*
 * Builds the list frame that VrRadMjestoFrame names in its list class constant. init creates and
 * registers one VrRadMjestoListaForm, and preview sends this frame to IsvuGridFormReportPreview
 * under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRadMjestoListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrRadMjestoListaFrame extends ClassicFormFrame {

	protected VrRadMjestoListaForm vrRadMjestoListaForm;

	
	// Initialize
	protected void init() {

		// Create form
		vrRadMjestoListaForm = new VrRadMjestoListaForm(this);
		addForm(vrRadMjestoListaForm);
		addFrameComponent(vrRadMjestoListaForm);
	}


	// Preview report
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta radnog mjesta");
	}
}
