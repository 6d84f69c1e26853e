/*
 * Builds a window that holds one StrukaMLListaForm and can pass itself to the grid report preview
 * under a fixed title.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.StrukaMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StrukaMLListaFrame extends ClassicFormFrame {

    protected StrukaMLListaForm struka;

    protected void init() {
        struka = new StrukaMLListaForm(this);
        addForm(struka);
        addFrameComponent(struka);
    }

    /**
     * Passes this frame and the report title to the shared preview helper.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Strukovna područja");
    }

}
