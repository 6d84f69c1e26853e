/*
 * Shows a single PostignutoObrazovanjeMLListaForm and sends the frame to IsvuGridFormReportPreview
 * with a fixed title when a preview is requested.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.PostignutoObrazovanjeMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PostignutoObrazovanjeMLListaFrame extends ClassicFormFrame {
	protected PostignutoObrazovanjeMLListaForm postObr;

	protected void init() {
		postObr = new PostignutoObrazovanjeMLListaForm(this);
		addForm(postObr);
		addFrameComponent(postObr);
	}

	/**
	 * The title "Postignuto obrazovanje" is passed as it stands to the grid report preview.
	 */
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Postignuto obrazovanje");		
	}
}
