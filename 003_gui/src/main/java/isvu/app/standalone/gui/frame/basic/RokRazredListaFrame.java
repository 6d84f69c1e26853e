/*
 * Registers one RokRazredListaForm as the frame's form and component, and preview() passes the
 * frame to IsvuGridFormReportPreview under the title shown.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RokRazredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RokRazredListaFrame extends ClassicFormFrame {

	protected RokRazredListaForm rokRazredListaForm;
	
	protected void init() {
		rokRazredListaForm = new RokRazredListaForm(this);
		addForm(rokRazredListaForm);
		addFrameComponent(rokRazredListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Razredbeni rok");
	}

}
