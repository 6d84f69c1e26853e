/*
 * Shows a PredOrgJedListaForm in a classic form frame and previews it through the shared grid
 * report helper with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredOrgJedListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PredOrgJedListaFrame extends ClassicFormFrame {

    protected PredOrgJedListaForm predOrgJedListaForm;

    protected void init() {
        // Created with this frame as its owner, then passed to addForm before addFrameComponent.
        predOrgJedListaForm = new PredOrgJedListaForm(this);
        addForm(predOrgJedListaForm);

        addFrameComponent(predOrgJedListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Pripadnost predmeta ustrojbenoj jedinici");
    }
}
