/*
 * Shows the student card-status list form inside this frame and hands the frame to the grid report
 * preview under a fixed heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusKarticeStudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StatusKarticeStudListaFrame extends ClassicFormFrame {

	protected StatusKarticeStudListaForm statusKarticeStudListaForm;
	
	protected void init() {

		statusKarticeStudListaForm = new StatusKarticeStudListaForm(this);
		addForm(statusKarticeStudListaForm);

		addFrameComponent(statusKarticeStudListaForm);
	}

	/**
	 * StatusKarticeStudFrame binds this class by name as its list frame.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Status kartice studenta - prehrana");
		
	}
}
