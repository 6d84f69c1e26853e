/*
 * Builds the list frame that VrProgramLLMLFrame names in its list class constant. init creates and
 * registers one VrProgramLLMLListaForm, and preview passes this frame to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrProgramLLMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrProgramLLMLListaFrame extends ClassicFormFrame {

	protected VrProgramLLMLListaForm vrProgramLLMLListaForm;

	
	// Initialize
	protected void init() {

		// Create form
		vrProgramLLMLListaForm = new VrProgramLLMLListaForm(this);
		addForm(vrProgramLLMLListaForm);
		addFrameComponent(vrProgramLLMLListaForm);
	}


	// Preview report
	public void preview() {
		// Uses the same report title as VrProgramLLListaFrame.
		IsvuGridFormReportPreview.preview(this, "Vrsta programa mobilnosti");
	}
}
