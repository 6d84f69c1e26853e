/*
 * Hosts one RokRazredSmjerCentarVUPosStatListaForm as the frame's form and component, and
 * preview() passes the frame to IsvuGridFormReportPreview with the report title shown.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RokRazredSmjerCentarVUPosStatListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RokRazredSmjerCentarVUPosStatListaFrame extends ClassicFormFrame {

	protected RokRazredSmjerCentarVUPosStatListaForm rokRazredSmjerCentarVUPosStatListaForm;
	
	protected void init() {
		rokRazredSmjerCentarVUPosStatListaForm = new RokRazredSmjerCentarVUPosStatListaForm(this);
		addForm(rokRazredSmjerCentarVUPosStatListaForm);
		addFrameComponent(rokRazredSmjerCentarVUPosStatListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Poseban status na razredbenom roku");
	}

}
