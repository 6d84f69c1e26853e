/*
 * Shows a VUKoristiDvoranuListaForm as the frame's only component and prints it through the shared
 * grid report preview; VUKoristiDvoranuFrame reaches this class through its name string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VUKoristiDvoranuListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm u klijentskoj master-detail aplikaciji.
 */
public class VUKoristiDvoranuListaFrame extends ClassicFormFrame {

    //members
    protected VUKoristiDvoranuListaForm vUKoristiDvoranuListaForm;

    /**
     * @inheritDoc
     */
    protected void init() {
        vUKoristiDvoranuListaForm = new VUKoristiDvoranuListaForm(this);
        addForm(vUKoristiDvoranuListaForm);
        addFrameComponent(vUKoristiDvoranuListaForm);

    }

    public void preview() {
        // The report title is fixed here, apart from the list title constant in
        // VUKoristiDvoranuFrame.
        String title = "Visoka učilišta koja koriste dvoranu";
        IsvuGridFormReportPreview.preview(this, title);

}
}
