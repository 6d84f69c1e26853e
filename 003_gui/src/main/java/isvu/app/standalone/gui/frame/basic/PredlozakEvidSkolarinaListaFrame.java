/*
 * Shows a PredlozakEvidSkolarinaListaForm in a classic form frame and previews it as a grid
 * report; PredlozakEvidSkolarinaFrame binds this class as its list frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredlozakEvidSkolarinaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PredlozakEvidSkolarinaListaFrame extends ClassicFormFrame {

    protected PredlozakEvidSkolarinaListaForm predlozakEvidSkolarinaListaForm;

    protected void init() {
        predlozakEvidSkolarinaListaForm = new PredlozakEvidSkolarinaListaForm(this);
        addForm(predlozakEvidSkolarinaListaForm);

        addFrameComponent(predlozakEvidSkolarinaListaForm);
    }

    public void preview() {
        // Hands this frame and the report title to the shared preview helper.
        IsvuGridFormReportPreview.preview(this, "Predložak za generiranje školarina");
    }
}
