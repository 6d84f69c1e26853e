/*
 * Shows a VerzijaSadrzajVrDokumStavkaGlavaListaForm as the frame's only component and prints it
 * through the grid report preview; VerzijaSadrzajVrDokumStavkaMDFrame opens it as its list frame
 * by class name string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VerzijaSadrzajVrDokumStavkaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm u klijentskoj master-detail aplikaciji.
 */
public class VerzijaSadrzajVrDokumStavkaGlavaListaFrame extends ClassicFormFrame {
    //members
    protected VerzijaSadrzajVrDokumStavkaGlavaListaForm verzijaSadrzajVrDokumStavkaGlavaListaForm;

    /**
     * @inheritDoc
     */
    protected void init() {
        verzijaSadrzajVrDokumStavkaGlavaListaForm = new VerzijaSadrzajVrDokumStavkaGlavaListaForm(this);
        addForm(verzijaSadrzajVrDokumStavkaGlavaListaForm);
        addFrameComponent(verzijaSadrzajVrDokumStavkaGlavaListaForm);

    }

    public void preview() {
        // This title is separate from VERZIJASADRZAJVRDOKUMSTAVKAGLAVA_LISTA_TITLE in the
        // master-detail frame, so editing one does not change the other.
        String title = "Verzija sadrzaja stavki dokumenata";
        IsvuGridFormReportPreview.preview(this, title);

}
}
