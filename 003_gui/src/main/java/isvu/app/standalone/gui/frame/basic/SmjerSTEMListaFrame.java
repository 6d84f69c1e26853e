/*
 * Hosts SmjerSTEMListaForm alone; preview hands this frame to the grid report previewer with the
 * fixed heading "Programski ugovori na visokom učilištu", which is the text the report receives.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SmjerSTEMListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SmjerSTEMListaFrame extends ClassicFormFrame {

	protected SmjerSTEMListaForm smjerSTEMListaForm;
	
	protected void init() {
		smjerSTEMListaForm = new SmjerSTEMListaForm(this);
		addForm(smjerSTEMListaForm);
		addFrameComponent(smjerSTEMListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Programski ugovori na visokom učilištu");
	}
}
