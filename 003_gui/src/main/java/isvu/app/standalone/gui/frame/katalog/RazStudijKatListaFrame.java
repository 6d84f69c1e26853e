/*
 * Shows a single RazStudijKatListaForm and previews the frame through IsvuGridFormReportPreview
 * under a fixed title.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.RazStudijKatListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RazStudijKatListaFrame extends ClassicFormFrame {
	protected RazStudijKatListaForm razStudijKatListaForm;

	protected void init() {
		razStudijKatListaForm = new RazStudijKatListaForm(this);
		addForm(razStudijKatListaForm);

		addFrameComponent(razStudijKatListaForm);
	}

	/**
	 * Uses the same title, "Razina studija", that a preview of this data elsewhere would show.
	 * RazStudijMLFrame registers RazStudijMLListaFrame as its list window, not this frame.
	 */
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Razina studija");		
	}
}
