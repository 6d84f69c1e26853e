/*
 * Hosts the list form that StudDrzavFrame names in its bindList call, and offers a grid preview.
 * init only creates and registers the form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudDrzavListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudDrzavListaFrame extends ClassicFormFrame {

	protected StudDrzavListaForm studDrzavListaForm;

	protected void init() {
		studDrzavListaForm = new StudDrzavListaForm(this);
		addForm(studDrzavListaForm);
		addFrameComponent(studDrzavListaForm);
	}

	/**
	 * Hands this frame and a fixed heading string to IsvuGridFormReportPreview.preview. The
	 * heading is the only per-class input.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Državljanstva studenta");
	}
}
