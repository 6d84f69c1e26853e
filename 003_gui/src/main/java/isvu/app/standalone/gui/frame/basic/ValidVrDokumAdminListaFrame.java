/*
 * Wraps a ValidVrDokumAdminListaForm as the frame's only component and offers a grid report
 * preview of it; ValidVrDokumAdminFrame opens it by the class name string in
 * VALIDVRDOKUMADMIN_LISTA_CLASS.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ValidVrDokumAdminListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm u klijentskoj master-detail aplikaciji.
 */
public class ValidVrDokumAdminListaFrame extends ClassicFormFrame {

     //members
    protected ValidVrDokumAdminListaForm vrDokumAdminListaForm;

    /**
     * @inheritDoc
     */
    protected void init() {
        vrDokumAdminListaForm = new ValidVrDokumAdminListaForm(this);
        addForm(vrDokumAdminListaForm);
        addFrameComponent(vrDokumAdminListaForm);

    }

    public void preview() {
        // The preview title is a literal here, separate from the list title used by
        // ValidVrDokumAdminFrame.
        String title = "Vrsta dokumenta";
        IsvuGridFormReportPreview.preview(this, title);

    }
}
