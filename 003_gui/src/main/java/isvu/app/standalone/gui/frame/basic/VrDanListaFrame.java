/*
 * Shows a VrDanListaForm as the frame's only component and prints it through the grid report
 * preview titled "Vrsta dana"; VrDanFrame opens it by class name string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrDanListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm u klijentskoj master-detail aplikaciji.
 */
public class VrDanListaFrame extends ClassicFormFrame {

    //members
    protected VrDanListaForm vrDanListaForm;

    /**
     * @inheritDoc
     */
    protected void init() {
        vrDanListaForm = new VrDanListaForm(this);
        addForm(vrDanListaForm);
        addFrameComponent(vrDanListaForm);

    }

    public void preview() {
        // The title literal is separate from VRDAN_LISTA_TITLE in VrDanFrame.
        String title = "Vrsta dana";
        IsvuGridFormReportPreview.preview(this, title);
    }
}
