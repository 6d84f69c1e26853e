/*
 * Shows records as a grid through one OrgJedMLListaForm, registered in init as the frame's form
 * and component; preview hands the frame to the shared grid report preview titled "Ustrojbene
 * jedinice".
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.OrgJedMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OrgJedMLListaFrame extends ClassicFormFrame {

	protected OrgJedMLListaForm orgJedForm;

	protected void init() {
		orgJedForm = new OrgJedMLListaForm(this);
		addForm(orgJedForm);
		addFrameComponent(orgJedForm);
	}
	
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Ustrojbene jedinice");
	}
}
