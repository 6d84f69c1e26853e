/*
 * Shows a PredlozakEvidSkolarinaGlavaListaForm in a classic form frame and previews it as a grid
 * report; PredlozakEvidSkolarinaGlavaFrame binds this class as its list frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredlozakEvidSkolarinaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PredlozakEvidSkolarinaGlavaListaFrame extends ClassicFormFrame {

    protected PredlozakEvidSkolarinaGlavaListaForm predlozakEvidSkolarinaGlavaListaForm;

    protected void init() {
        predlozakEvidSkolarinaGlavaListaForm = new PredlozakEvidSkolarinaGlavaListaForm(this);
        addForm(predlozakEvidSkolarinaGlavaListaForm);

        addFrameComponent(predlozakEvidSkolarinaGlavaListaForm);
    }

    public void preview() {
        // Hands this frame and the report title to the shared preview helper.
        IsvuGridFormReportPreview.preview(this, "Predložak za evidentiranje školarina");
    }
}
