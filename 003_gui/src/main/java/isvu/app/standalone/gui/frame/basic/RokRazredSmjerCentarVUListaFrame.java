/*
 * Hosts one RokRazredSmjerCentarVUListaForm as the frame's form and component, and preview() hands
 * the frame to IsvuGridFormReportPreview under the title shown.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RokRazredSmjerCentarVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RokRazredSmjerCentarVUListaFrame extends ClassicFormFrame {

	protected RokRazredSmjerCentarVUListaForm rokRazredSmjerCentarVUListaForm;
	
	protected void init() {
		rokRazredSmjerCentarVUListaForm = new RokRazredSmjerCentarVUListaForm(this);
		addForm(rokRazredSmjerCentarVUListaForm);
		addFrameComponent(rokRazredSmjerCentarVUListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Element strukture studija u centru visokog učilišta");
	}

}
