/*
 * Shows the report-permission header list as a single grid form; preview passes this frame and a
 * fixed caption to the shared grid report preview, which prints what the grid holds.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.admin.ReportFunkcijaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ReportFunkcijaGlavaListaFrame extends ClassicFormFrame {

	protected ReportFunkcijaGlavaListaForm reportFunkcijaGlavaListaForm;

	protected void init() {

		reportFunkcijaGlavaListaForm = new ReportFunkcijaGlavaListaForm(this);

		addForm(reportFunkcijaGlavaListaForm);
		addFrameComponent(reportFunkcijaGlavaListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Dozvole za Izvje\u0161taje - glava");
	}
}
