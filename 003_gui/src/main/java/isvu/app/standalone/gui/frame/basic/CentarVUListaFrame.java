/*
 * Hosts a single CentarVUListaForm in a frame and offers a grid report preview of it with a fixed
 * title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CentarVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class CentarVUListaFrame extends ClassicFormFrame {

    protected CentarVUListaForm centarVUListaForm;

    /**
     * Creates the form owned by this frame and registers it both as a form and as a frame
     * component.
     */
    protected void init() {
        centarVUListaForm = new CentarVUListaForm(this);
        addForm(centarVUListaForm);
        addFrameComponent(centarVUListaForm);
    }

    /**
     * Unlike most list frames here, the preview is given a non-empty title string.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Centri visokog učilišta");
    }

}
