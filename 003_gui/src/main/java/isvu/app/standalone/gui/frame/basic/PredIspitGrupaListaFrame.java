/*
 * Shows a PredIspitGrupaListaForm in a classic form frame and previews it as a grid report with a
 * fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredIspitGrupaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PredIspitGrupaListaFrame extends ClassicFormFrame {

    protected PredIspitGrupaListaForm predIspitGrupaListaForm;

    protected void init() {
        // Created with this frame as its owner, then passed to addForm and to addFrameComponent,
        // in that order.
        predIspitGrupaListaForm = new PredIspitGrupaListaForm(this);
        addForm(predIspitGrupaListaForm);

        addFrameComponent(predIspitGrupaListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Predmeti u ispitnoj grupi");
    }
}
