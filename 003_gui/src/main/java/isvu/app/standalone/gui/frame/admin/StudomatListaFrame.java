/*
 * Shows the studomat list as a single grid form; preview passes this frame to the shared grid
 * report preview.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.admin.StudomatListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudomatListaFrame extends ClassicFormFrame {

	protected StudomatListaForm studomatListaForm;

	protected void init() {

		studomatListaForm = new StudomatListaForm(this);

		addForm(studomatListaForm);
		addFrameComponent(studomatListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "");
	}
}
