/*
 * Holds one TipKategorijaObvezeListaForm, the list named by TipKategorijaObvezeFrame's class
 * constant, and sends itself to the grid report preview with a fixed title.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.TipKategorijaObvezeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * TipKategorijaObvezeListaFrame
 *
 */
public class TipKategorijaObvezeListaFrame extends ClassicFormFrame {

    /**
     * The form is visible to subclasses and the package, and stays null until init assigns it.
     */
    protected TipKategorijaObvezeListaForm tipKategorijaObvezeListaForm;

    protected void init() {
        tipKategorijaObvezeListaForm = new TipKategorijaObvezeListaForm(this);
        addForm(tipKategorijaObvezeListaForm);
        addFrameComponent(tipKategorijaObvezeListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Tip kategorija obveze");
    }

}
