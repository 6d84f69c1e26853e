/*
 * Shows a single ZanimanjeListaForm as the frame's content and offers a grid report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZanimanjeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Prikaz liste zanimanja.
 */
public class ZanimanjeListaFrame extends ClassicFormFrame {

	protected ZanimanjeListaForm zanimanjeListaForm;

	@Override
	protected void init() {
		zanimanjeListaForm = new ZanimanjeListaForm(this);
		addForm(zanimanjeListaForm);
		addFrameComponent(zanimanjeListaForm);
	}
	
	/**
	 * Delegates to IsvuGridFormReportPreview with this frame and a fixed title.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Zanimanje");
	}

}
