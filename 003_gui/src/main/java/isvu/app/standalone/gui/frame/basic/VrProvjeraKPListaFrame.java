/*
 * Builds the list frame that VrProvjeraKPFrame names in its list class constant. init creates and
 * registers one VrProvjeraKPListaForm through addForm and addFrameComponent, and preview passes
 * this frame to IsvuGridFormReportPreview with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrProvjeraKPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrProvjeraKPListaFrame extends ClassicFormFrame {

	protected VrProvjeraKPListaForm vrProvjeraKPListaForm;

	
	// Initialize
	protected void init() {

		// Create form
		vrProvjeraKPListaForm = new VrProvjeraKPListaForm(this);
		addForm(vrProvjeraKPListaForm);
		addFrameComponent(vrProvjeraKPListaForm);
	}


	// Preview report
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta provjere za KP");
	}
}
