/*
 * Shows the report list as a single grid form; preview hands this frame and its caption to the
 * shared grid report preview.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.admin.ReportListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ReportListaFrame extends ClassicFormFrame {

	protected ReportListaForm reportListaForm;

	protected void init() {

		reportListaForm = new ReportListaForm(this);

		addForm(reportListaForm);
		addFrameComponent(reportListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Izvje\u0161taji");
	}
}
