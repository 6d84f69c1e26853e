/*
 * Builds a list frame around one VrPraviloPrijenosListaForm. init creates the form with this frame
 * as owner and registers it through addForm and addFrameComponent, and preview passes the frame
 * and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrPraviloPrijenosListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrPraviloPrijenosListaFrame extends ClassicFormFrame {

	protected VrPraviloPrijenosListaForm vrPraviloPrijenosListaForm;

	
	// Initialize
	protected void init() {

		// Create form
		vrPraviloPrijenosListaForm = new VrPraviloPrijenosListaForm(this);
		addForm(vrPraviloPrijenosListaForm);
		addFrameComponent(vrPraviloPrijenosListaForm);
	}


	// Preview report
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta pravila za prijenos");
	}
}
