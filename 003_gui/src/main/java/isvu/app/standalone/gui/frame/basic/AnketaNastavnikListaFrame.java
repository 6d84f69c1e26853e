/*
 * Hosts one AnketaNastavnikListaForm as the list view and overrides preview so the shared grid
 * print preview runs with this frame and a fixed report title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AnketaNastavnikListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class AnketaNastavnikListaFrame extends ClassicFormFrame {

    protected AnketaNastavnikListaForm anketaNastavnikListaForm;

    protected void init() {
        anketaNastavnikListaForm = new AnketaNastavnikListaForm(this);
        addForm(anketaNastavnikListaForm);
        addFrameComponent(anketaNastavnikListaForm);
    }

    /**
     * Replaces the inherited preview; only this frame and the title string are passed on.
     */
    @Override
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Anketa za nastavnika");
    }
}
