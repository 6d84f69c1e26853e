/*
 * Shows a single report form filling the frame and binds the report list frame as its list view,
 * given by name, title and fully qualified class name.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.admin.ReportForm;

public class ReportFrame extends ClassicFormFrame {

	protected ReportForm reportForm;

	public static final String REPORT_LISTA_NAME = "report_lista";
	public static final String REPORT_LISTA_TITLE = "Lista - Izvje\u0161taji";
	public static final String REPORT_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.ReportListaFrame";

	protected void init() {

		reportForm = new ReportForm(this);

		addForm(reportForm);
		addFrameComponent(reportForm);

		// List
		bindList(REPORT_LISTA_NAME, REPORT_LISTA_TITLE, REPORT_LISTA_CLASS);
	}
}
