/*
 * Creates and registers the list form in init, and preview hands this frame to
 * IsvuGridFormReportPreview with a fixed report title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RokRazredSmjerCentarVUStatListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RokRazredSmjerCentarVUStatListaFrame extends ClassicFormFrame {

	protected RokRazredSmjerCentarVUStatListaForm rokRazredSmjerCentarVUStatListaForm;

	protected void init() {
	
		rokRazredSmjerCentarVUStatListaForm = new RokRazredSmjerCentarVUStatListaForm(this);
		addForm(rokRazredSmjerCentarVUStatListaForm);
		addFrameComponent(rokRazredSmjerCentarVUStatListaForm);
	}
	
	public void preview() {
        // The title is the list title from RokRazredSmjerCentarVUStatFrame without its Lista-
        // prefix.
        IsvuGridFormReportPreview.preview(this, "Statistika za razredbeni roku");
     }
}
