/*
 * Builds the list window for DjelatDozvMentor records. init creates one DjelatDozvMentorListaForm
 * and adds it as both form and frame component, and preview passes this frame with a fixed heading
 * to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DjelatDozvMentorListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DjelatDozvMentorListaFrame extends ClassicFormFrame {

	// forms
	protected DjelatDozvMentorListaForm djelatDozvMentorListaForm;

	public DjelatDozvMentorListaFrame() {
		super();
	}

	protected void init() {
		djelatDozvMentorListaForm = new DjelatDozvMentorListaForm(this);
		addForm(djelatDozvMentorListaForm);

		addFrameComponent(djelatDozvMentorListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this,
				"Dozvole djelatnicima za rad s predmetim mentora");
	}
}
