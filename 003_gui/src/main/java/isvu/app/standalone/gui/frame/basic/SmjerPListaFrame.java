/*
 * Hosts SmjerPListaForm alone and previews it as a grid report, passing this frame and the fixed
 * heading "Smjer za prehranu".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SmjerPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SmjerPListaFrame extends ClassicFormFrame {

	protected SmjerPListaForm smjerPListaForm;

	protected void init() {
		smjerPListaForm = new SmjerPListaForm(this);
		addForm(smjerPListaForm);
		addFrameComponent(smjerPListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Smjer za prehranu");
	}
}
