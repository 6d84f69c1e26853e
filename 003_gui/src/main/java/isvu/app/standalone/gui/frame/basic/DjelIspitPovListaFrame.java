/*
 * Builds the list window for DjelIspitPov records. init creates one DjelIspitPovListaForm and adds
 * it as both form and frame component, and preview passes this frame with a fixed heading to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DjelIspitPovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DjelIspitPovListaFrame extends ClassicFormFrame {

	// forms
	protected DjelIspitPovListaForm djelIspitPovListaForm;

	public DjelIspitPovListaFrame() {
		super();
	}

	protected void init() {
		djelIspitPovListaForm = new DjelIspitPovListaForm(this);
		addForm(djelIspitPovListaForm);

		addFrameComponent(djelIspitPovListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Član ispitnog povjerenstva");
	}
}
