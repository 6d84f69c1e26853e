/*
 * Hosts a single CiljKPListaForm in a frame and offers a grid report preview of it with a fixed
 * title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CiljKPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class CiljKPListaFrame extends ClassicFormFrame {

    protected CiljKPListaForm ciljKPListaForm;

    /**
     * Creates the form with this frame as owner and registers it through both addForm and
     * addFrameComponent.
     */
    protected void init() {
        ciljKPListaForm = new CiljKPListaForm(this);
        addForm(ciljKPListaForm);
        addFrameComponent(ciljKPListaForm);
    }

    /**
     * Passes this frame and a non-empty title to IsvuGridFormReportPreview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Cilj kontinuiranog praćenja");
    }

}
