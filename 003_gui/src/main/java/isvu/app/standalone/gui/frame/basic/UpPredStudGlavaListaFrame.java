/*
 * Shows one grid form in its own window; preview passes the frame and a fixed report title to the
 * grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpPredStudGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UpPredStudGlavaListaFrame extends ClassicFormFrame {
    protected UpPredStudGlavaListaForm upPredStudGlavaListaForm;

    protected void init() {
        // Must be created before it is registered and placed.
        upPredStudGlavaListaForm = new UpPredStudGlavaListaForm(this);
        addForm(upPredStudGlavaListaForm);
        addFrameComponent(upPredStudGlavaListaForm);
    }

	 public void preview(){
		IsvuGridFormReportPreview.preview(this, "Upisani predmeti studenta - glava");
	 }

}
