/*
 * Shows the per-student list form for setting courses to attended. It also sends the frame to the
 * grid report preview under a fixed heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusNaOdslusanStudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StatusNaOdslusanStudListaFrame extends ClassicFormFrame {

	protected StatusNaOdslusanStudListaForm statusNaOdslusanStudListaForm;
	
	protected void init() {

		statusNaOdslusanStudListaForm = new StatusNaOdslusanStudListaForm(this);
		addForm(statusNaOdslusanStudListaForm);

		addFrameComponent(statusNaOdslusanStudListaForm);
	}

	/**
	 * StatusNaOdslusanStudFrame binds this class by name as its list frame.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Postavljanje statusa predmeta na odslušan za studenta");
	}
}
