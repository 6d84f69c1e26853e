/*
 * Shows a single StatusNaOdslusanGlavaListaForm filling the window, and previews it through the
 * shared grid report preview with an empty string as the second argument.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.StatusNaOdslusanGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StatusNaOdslusanGlavaListaFrame extends ClassicFormFrame {
	
	protected StatusNaOdslusanGlavaListaForm statusNaOdslusanGlavaListaForm;
	
	protected void init() {
		statusNaOdslusanGlavaListaForm = new StatusNaOdslusanGlavaListaForm(this);
		
		addForm(statusNaOdslusanGlavaListaForm);
		addFrameComponent(statusNaOdslusanGlavaListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "");
	}
}
