/*
 * Builds the list frame that both VrProvjeraFrame and VrProvjeraKPFrame name by class. init
 * creates and registers one VrProvjeraListaForm, and preview hands this frame to
 * IsvuGridFormReportPreview under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrProvjeraListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrProvjeraListaFrame extends ClassicFormFrame {

	protected VrProvjeraListaForm vrProvjeraListaForm;

	
	// Initialize
	protected void init() {

		// Create form
		vrProvjeraListaForm = new VrProvjeraListaForm(this);
		addForm(vrProvjeraListaForm);
		addFrameComponent(vrProvjeraListaForm);
	}


	// Preview report
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrste provjere");
	}
}
