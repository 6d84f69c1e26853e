/*
 * List screen for the record edited in DiplVrDanFrame. init creates and registers the list form,
 * and preview sends this frame and a fixed title to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplVrDanListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * The <code>DiplVrDanListaFrame</code> embeds
 * <code>DiplVrDanListaForm</code>.
 */
public class DiplVrDanListaFrame extends ClassicFormFrame {

    protected DiplVrDanListaForm diplVrDanListaForm;

    /**
     * Embeds the component form.
     */
    protected void init() {
        diplVrDanListaForm = new DiplVrDanListaForm(this);
        addForm(diplVrDanListaForm);
        addFrameComponent(diplVrDanListaForm);
    }

    public void preview() {
        // The literal equals DIPLVRDAN_LISTA_TITLE with the "Lista - " prefix removed, so keep
        // both in step.
        IsvuGridFormReportPreview.preview(this, "Vrste dana vezanih uz diplomski/završni rad");
    }

}
