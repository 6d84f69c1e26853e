/*
 * Shows a single PolUZanimanjuMLListaForm and previews the frame through IsvuGridFormReportPreview
 * under a fixed report title.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.PolUZanimanjuMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PolUZanimanjuMLListaFrame extends ClassicFormFrame {
	protected PolUZanimanjuMLListaForm polUZanimanju;

	protected void init() {
		polUZanimanju = new PolUZanimanjuMLListaForm(this);
		addForm(polUZanimanju);
		addFrameComponent(polUZanimanju);
	}

	/**
	 * Hands this frame and the title "Položaji u zanimanju" to the grid report preview.
	 */
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Položaji u zanimanju");		
	}
}
