/*
 * Shows the card-status list form inside this frame and sends the frame to the grid report preview
 * under a fixed heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusKarticeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StatusKarticeListaFrame extends ClassicFormFrame {

	protected StatusKarticeListaForm statusKarticeListaForm;
	
	protected void init() {

		statusKarticeListaForm = new StatusKarticeListaForm(this);
		addForm(statusKarticeListaForm);

		addFrameComponent(statusKarticeListaForm);
	}

	/**
	 * The heading text is the same as STATUSKARTICE_TITLE, which StatusKarticeStudFrame uses for
	 * its card-status lookup.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Status kartice - prehrana");
		
	}
}
