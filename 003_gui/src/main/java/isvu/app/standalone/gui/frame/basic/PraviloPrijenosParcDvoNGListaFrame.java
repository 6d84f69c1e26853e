/*
 * Shows one list form and offers a grid report preview of it. init builds the form owned by this
 * frame, then registers it with addForm and addFrameComponent.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosParcDvoNGListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloPrijenosParcDvoNGListaFrame extends ClassicFormFrame {

    protected PraviloPrijenosParcDvoNGListaForm praviloPrijenosParcDvoNGListaForm;

    protected void init() {
        praviloPrijenosParcDvoNGListaForm = new PraviloPrijenosParcDvoNGListaForm(this);
        addForm(praviloPrijenosParcDvoNGListaForm);
        addFrameComponent(praviloPrijenosParcDvoNGListaForm);
    }

    /**
     * The title equals PRAVILOPRIJENOSPARCDVONG_LISTA_TITLE in PraviloPrijenosParcDvoNGFrame, but
     * it is typed again here, so both copies must be edited together.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Pravilo za parc. za dvopredmetni studij i prethodne godine");
    }
}
