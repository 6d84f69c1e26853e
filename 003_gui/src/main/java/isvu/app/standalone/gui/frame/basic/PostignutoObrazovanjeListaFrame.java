/*
 * Grid frame for attained education, the list PostignutoObrazovanjeFrame binds: init creates one
 * PostignutoObrazovanjeListaForm and passes it to addForm and addFrameComponent.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PostignutoObrazovanjeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PostignutoObrazovanjeListaFrame extends ClassicFormFrame {

	protected PostignutoObrazovanjeListaForm postignutoObrazovanjeListaForm;

	protected void init() {
		postignutoObrazovanjeListaForm = new PostignutoObrazovanjeListaForm(this);
		addForm(postignutoObrazovanjeListaForm);
		addFrameComponent(postignutoObrazovanjeListaForm);

	}

	/**
	 * Passes this frame and a fixed report title to IsvuGridFormReportPreview.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Postignuto obrazovanje");
	}

}
