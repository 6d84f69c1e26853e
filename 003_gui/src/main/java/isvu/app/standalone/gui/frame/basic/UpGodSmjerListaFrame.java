/*
 * Shows a single grid form in its own window; preview hands the frame to the grid report preview
 * with a fixed report title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpGodSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UpGodSmjerListaFrame extends ClassicFormFrame {
    protected UpGodSmjerListaForm upGodSmjerListaForm;

    protected void init() {
        upGodSmjerListaForm = new UpGodSmjerListaForm(this);
        addForm(upGodSmjerListaForm);
        addFrameComponent(upGodSmjerListaForm);
    }

    public void preview(){
		IsvuGridFormReportPreview.preview(this, "Smjer koji se upisuje u ak.god");
	}
}
