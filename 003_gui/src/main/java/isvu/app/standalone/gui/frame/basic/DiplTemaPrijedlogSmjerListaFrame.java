/*
 * List screen for the record edited in DiplTemaPrijedlogSmjerFrame. init creates and registers the
 * list form, and preview passes this frame with a fixed title to the grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplTemaPrijedlogSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * The <code>DiplTemaPrijedlogSmjerListaFrame</code> embeds
 * <code>DiplTemaPrijedlogSmjerListaForm</code>.
 */
public class DiplTemaPrijedlogSmjerListaFrame extends ClassicFormFrame {

    protected DiplTemaPrijedlogSmjerListaForm diplTemaPrijedlogSmjerListaForm;

    /**
     * Embeds the component form.
     */
    protected void init() {
        diplTemaPrijedlogSmjerListaForm = new DiplTemaPrijedlogSmjerListaForm(this);
        addForm(diplTemaPrijedlogSmjerListaForm);
        addFrameComponent(diplTemaPrijedlogSmjerListaForm);
    }

    public void preview() {
        // The literal equals DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE without the "Lista-" prefix, so
        // update both together.
        IsvuGridFormReportPreview.preview(this, "Prijedlog teme na smjeru");
    }

}
