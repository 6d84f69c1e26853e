/*
 * Shows one list form and can print it as a grid report: init builds the form with this frame as
 * its owner, then registers it through addForm and addFrameComponent.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosElUstListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloPrijenosElUstListaFrame extends ClassicFormFrame {

    protected PraviloPrijenosElUstListaForm praviloPrijenosElUstListaForm;

    protected void init() {
        praviloPrijenosElUstListaForm = new PraviloPrijenosElUstListaForm(this);
        addForm(praviloPrijenosElUstListaForm);
        addFrameComponent(praviloPrijenosElUstListaForm);
    }

    /**
     * Passes this frame and a literal title to the shared grid report preview; the title is not a
     * shared constant, so it must be changed here.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Pravilo prijenosa za prethodne semestre");
    }
}
