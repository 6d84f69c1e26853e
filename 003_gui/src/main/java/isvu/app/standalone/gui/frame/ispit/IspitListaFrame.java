/*
 * Shows the exam list in a classic form frame: init builds and registers an IspitListaForm, and
 * preview sends this frame to the grid report preview with a fixed title.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.IspitListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IspitListaFrame extends ClassicFormFrame {

	protected IspitListaForm ispitListaForm;
	
	protected void init() {
		ispitListaForm = new IspitListaForm(this);
		addForm(ispitListaForm);
		addFrameComponent(ispitListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Ispit");
	}
}
