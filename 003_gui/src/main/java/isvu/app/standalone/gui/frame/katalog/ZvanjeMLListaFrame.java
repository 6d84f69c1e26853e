/*
 * Holds one ZvanjeMLListaForm, the list bound by ZvanjeMLFrame, and passes this frame with a fixed
 * title to the grid report preview.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.ZvanjeMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZvanjeMLListaFrame extends ClassicFormFrame {

    /**
     * Null until init assigns it.
     */
    protected ZvanjeMLListaForm zvanjeForm;

    protected void init() {
        zvanjeForm = new ZvanjeMLListaForm(this);
        addForm(zvanjeForm);
        addFrameComponent(zvanjeForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Zvanja");
    }

}
