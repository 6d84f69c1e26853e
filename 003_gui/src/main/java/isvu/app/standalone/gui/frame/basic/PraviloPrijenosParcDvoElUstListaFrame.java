/*
 * Shows one list form and offers a grid report preview of it. init builds the form owned by this
 * frame and registers it as both a form and a frame component.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosParcDvoElUstListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloPrijenosParcDvoElUstListaFrame extends ClassicFormFrame {

    protected PraviloPrijenosParcDvoElUstListaForm praviloPrijenosParcDvoElUstListaForm;

    protected void init() {
        praviloPrijenosParcDvoElUstListaForm = new PraviloPrijenosParcDvoElUstListaForm(this);
        addForm(praviloPrijenosParcDvoElUstListaForm);
        addFrameComponent(praviloPrijenosParcDvoElUstListaForm);
    }

    /**
     * The title equals PRAVILOPRIJENOSPARCDVOELUST_LISTA_TITLE in
     * PraviloPrijenosParcDvoElUstFrame, but it is a separate literal, so change both together.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Pravilo za parc. za dvopredmetni studij i prethodne semestre");
    }
}
