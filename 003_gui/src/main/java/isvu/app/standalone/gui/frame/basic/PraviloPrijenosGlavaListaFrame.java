/*
 * Shows one list form and offers a grid report preview of it. init builds the form with this frame
 * as owner and registers it both as a form and as a frame component.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloPrijenosGlavaListaFrame extends ClassicFormFrame {

    protected PraviloPrijenosGlavaListaForm praviloPrijenosGlavaListaForm;

    protected void init() {
        praviloPrijenosGlavaListaForm = new PraviloPrijenosGlavaListaForm(this);
        addForm(praviloPrijenosGlavaListaForm);
        addFrameComponent(praviloPrijenosGlavaListaForm);
    }

    /**
     * This title is its own literal; PraviloPrijenosGlavaFrame passes "Lista-" to bindList for
     * this class, so the two texts do not change together.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Glava za pravila za parcijalu");
    }
}
