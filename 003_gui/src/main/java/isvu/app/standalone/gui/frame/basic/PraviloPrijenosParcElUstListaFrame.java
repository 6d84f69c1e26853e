/*
 * Sets up the list window for PraviloPrijenosParcElUst records. init creates and registers the
 * list form. preview passes this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosParcElUstListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloPrijenosParcElUstListaFrame extends ClassicFormFrame {

    protected PraviloPrijenosParcElUstListaForm praviloPrijenosParcElUstListaForm;

    protected void init() {

        praviloPrijenosParcElUstListaForm = new PraviloPrijenosParcElUstListaForm(this);

        this.addForm(praviloPrijenosParcElUstListaForm);

        this.addFrameComponent(praviloPrijenosParcElUstListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this,"Pravilo za parcijalu za prethodne semestre");
    }
}
