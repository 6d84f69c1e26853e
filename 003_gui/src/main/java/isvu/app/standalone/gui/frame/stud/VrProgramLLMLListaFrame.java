/*
 * List frame for programme kinds: init creates and registers one VrProgramLLMLListaForm, and
 * preview sends this frame with a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.VrProgramLLMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrProgramLLMLListaFrame extends ClassicFormFrame {

	protected VrProgramLLMLListaForm vrProgramLLForm;

	protected void init() {
		// form
		this.vrProgramLLForm = new VrProgramLLMLListaForm(this);
		this.addForm(vrProgramLLForm);
		addFrameComponent(vrProgramLLForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrste programa za cjeloživotno učenje");
	}
}
