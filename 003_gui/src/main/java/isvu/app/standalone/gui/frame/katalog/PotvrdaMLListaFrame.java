/*
 * Shows a single PotvrdaMLListaForm and previews the frame as a grid report under a fixed title.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.PotvrdaMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PotvrdaMLListaFrame extends ClassicFormFrame {
	protected PotvrdaMLListaForm potvrdaForm;

	protected void init() {
		potvrdaForm = new PotvrdaMLListaForm(this);
		addForm(potvrdaForm);

		addFrameComponent(potvrdaForm);
	}

	/**
	 * Hands this frame and the title "Potvrde" to IsvuGridFormReportPreview.
	 */
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Potvrde");		
	}
}
