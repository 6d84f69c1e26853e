/*
 * Displays a single grid form; preview hands the frame plus a fixed title string to the grid
 * report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpPredStudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UpPredStudListaFrame extends ClassicFormFrame {
    protected UpPredStudListaForm upPredStudListaForm;

    protected void init() {
        // The form is created, registered, then laid out, in that order.
        upPredStudListaForm = new UpPredStudListaForm(this);
        addForm(upPredStudListaForm);
        addFrameComponent(upPredStudListaForm);
    }

	 public void preview(){
		IsvuGridFormReportPreview.preview(this, "Upisani predmeti studenta");
	 }

}
