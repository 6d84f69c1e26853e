/*
 * Sets up the list window for PraviloPrijenosParcUk records. init creates and registers the list
 * form, and preview passes this frame with a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosParcUkListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloPrijenosParcUkListaFrame extends ClassicFormFrame {

    protected PraviloPrijenosParcUkListaForm praviloPrijenosParcUkListaForm;

    protected void init() {

        praviloPrijenosParcUkListaForm = new PraviloPrijenosParcUkListaForm(this);

        this.addForm(praviloPrijenosParcUkListaForm);

        this.addFrameComponent(praviloPrijenosParcUkListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this,"Ukupno pravilo prijenosa za parcijalu");
    }
}
