/*
 * Shows a VerzijaSadrzajVrDokumListaForm as the frame's only component and prints it through the
 * grid report preview; both VerzijaSadrzajVrDokumFrame and VerzijaSadrzajVrDokumStavkaMDFrame name
 * this class in string constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VerzijaSadrzajVrDokumListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm u klijentskoj master-detail aplikaciji.
 */
public class VerzijaSadrzajVrDokumListaFrame extends ClassicFormFrame {

    //members
    protected VerzijaSadrzajVrDokumListaForm verzijaSadrzajVrDokumListaForm;

    /**
     * @inheritDoc
     */
    protected void init() {
        verzijaSadrzajVrDokumListaForm = new VerzijaSadrzajVrDokumListaForm(this);
        addForm(verzijaSadrzajVrDokumListaForm);
        addFrameComponent(verzijaSadrzajVrDokumListaForm);

    }

    public void preview() {
        // This title is passed to the preview as a fixed literal and is not taken from any list
        // title constant.
        String title = "Verzija sadržaja dokumenata.";
        IsvuGridFormReportPreview.preview(this, title);

}
}
