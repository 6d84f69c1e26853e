/*
 * Sets up the list window for PraviloPrijenosParcNG records. init creates and registers the list
 * form. preview passes this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosParcNGListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloPrijenosParcNGListaFrame extends ClassicFormFrame {

    protected PraviloPrijenosParcNGListaForm praviloPrijenosParcNGListaForm;

    protected void init() {

        praviloPrijenosParcNGListaForm = new PraviloPrijenosParcNGListaForm(this);

        this.addForm(praviloPrijenosParcNGListaForm);

        this.addFrameComponent(praviloPrijenosParcNGListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this,"Pravilo za parcijalu za prethodne godine");
    }
}
