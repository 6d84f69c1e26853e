/*
 * Grid frame for special statuses, the list PosStatFrame binds: init creates one PosStatListaForm
 * and passes it to addForm and addFrameComponent.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PosStatListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PosStatListaFrame extends ClassicFormFrame {

	protected PosStatListaForm posStatListaForm;

	protected void init() {
		posStatListaForm = new PosStatListaForm(this);
		addForm(posStatListaForm);
		addFrameComponent(posStatListaForm);

	}

	/**
	 * Fixed report title for the preview.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Poseban status");
	}

}
