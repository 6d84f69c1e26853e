/*
 * Hosts one RokRazredSmjerCentarVUDodBodListaForm as the frame's form and component, and preview()
 * passes the frame to IsvuGridFormReportPreview with the report title shown.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RokRazredSmjerCentarVUDodBodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RokRazredSmjerCentarVUDodBodListaFrame extends ClassicFormFrame {

	protected RokRazredSmjerCentarVUDodBodListaForm rokRazredSmjerCentarVUDodBodListaForm;
	
	protected void init() {
		rokRazredSmjerCentarVUDodBodListaForm = new RokRazredSmjerCentarVUDodBodListaForm(this);
		addForm(rokRazredSmjerCentarVUDodBodListaForm);
		addFrameComponent(rokRazredSmjerCentarVUDodBodListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Dodatni bodovi na razredbenom roku");
	}

}
