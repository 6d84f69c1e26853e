/*
 * Sets up the list window for PraviloPrijenosParcDvoUk records. init creates the list form and
 * registers it as both form and frame component. preview hands this frame and a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosParcDvoUkListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloPrijenosParcDvoUkListaFrame extends ClassicFormFrame {

    protected PraviloPrijenosParcDvoUkListaForm praviloPrijenosParcDvoUkListaForm;

    protected void init() {

        praviloPrijenosParcDvoUkListaForm = new PraviloPrijenosParcDvoUkListaForm(this);

        this.addForm(praviloPrijenosParcDvoUkListaForm);

        this.addFrameComponent(praviloPrijenosParcDvoUkListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this,"Ukupno pravilo za parcijalu za dvopredmetne studije");
    }
}
