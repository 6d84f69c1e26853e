/*
 * Shows one list form and offers a grid report preview of it. init builds the form owned by this
 * frame, then registers it with addForm and addFrameComponent.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosNGListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloPrijenosNGListaFrame extends ClassicFormFrame {

    protected PraviloPrijenosNGListaForm praviloPrijenosNGListaForm;

    protected void init() {
        praviloPrijenosNGListaForm = new PraviloPrijenosNGListaForm(this);
        addForm(praviloPrijenosNGListaForm);
        addFrameComponent(praviloPrijenosNGListaForm);
    }

    /**
     * The title repeats PraviloPrijenosNGFrame.PRAVILOPRIJENOSNG_LISTA_TITLE as a separate
     * literal, so both must be edited to stay equal.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Pravilo prijenosa za prethodne godine");
    }
}
