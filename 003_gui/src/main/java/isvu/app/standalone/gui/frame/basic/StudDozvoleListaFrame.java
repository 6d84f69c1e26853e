/*
 * Hosts StudDozvoleListaForm as a list window with a grid preview. init only creates and registers
 * the form. No frame in these files names this class through bindList.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudDozvoleListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudDozvoleListaFrame extends ClassicFormFrame {

	protected StudDozvoleListaForm studDozvoleListaForm;

	protected void init() {
		studDozvoleListaForm = new StudDozvoleListaForm(this);
		addForm(studDozvoleListaForm);
		addFrameComponent(studDozvoleListaForm);
	}

	/**
	 * Delegates to IsvuGridFormReportPreview.preview with this frame and a literal heading.
	 * Editing the heading changes only that argument.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Dozvole za pregled podataka o studentu.");
	}
}
