/*
 * Shows one honours list form and previews it as a grid report.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.CumLaudeMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class CumLaudeMLListaFrame extends ClassicFormFrame {

	protected CumLaudeMLListaForm cumLaudeMLListaForm;

	protected void init() {
		
		cumLaudeMLListaForm = new CumLaudeMLListaForm(this);
		addForm(cumLaudeMLListaForm);
		addFrameComponent(cumLaudeMLListaForm);
	}
	
	public void preview() {

		// Builds the grid report from this frame with "Pohvale" as its title string.
		IsvuGridFormReportPreview.preview(this, "Pohvale");
	}
}
