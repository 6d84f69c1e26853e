/*
 * Lists RjesParalelStudij records in a single form and lets the list be previewed as a report
 * under a fixed heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesParalelStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesParalelStudijListaFrame extends ClassicFormFrame {

	protected RjesParalelStudijListaForm rjesParalelStudijListaForm;

	protected void init() {
		rjesParalelStudijListaForm = new RjesParalelStudijListaForm(this);
		addForm(rjesParalelStudijListaForm);
		addFrameComponent(rjesParalelStudijListaForm);
	}

	public void preview(){
		// Passes this frame and the heading text to the shared grid report preview.
		IsvuGridFormReportPreview.preview(this,"Rješenje o paralelnom studiju");
	}
}
