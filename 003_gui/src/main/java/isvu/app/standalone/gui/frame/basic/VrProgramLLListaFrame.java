/*
 * Builds the list frame that VrProgramLLFrame names through its list class constant. init creates
 * and registers one VrProgramLLListaForm, and preview sends this frame to
 * IsvuGridFormReportPreview under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrProgramLLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrProgramLLListaFrame extends ClassicFormFrame {

	protected VrProgramLLListaForm vrProgramLLListaForm;

	
	// Initialize
	protected void init() {

		// Create form
		vrProgramLLListaForm = new VrProgramLLListaForm(this);
		addForm(vrProgramLLListaForm);
		addFrameComponent(vrProgramLLListaForm);
	}


	// Preview report
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta programa mobilnosti");
	}
}
