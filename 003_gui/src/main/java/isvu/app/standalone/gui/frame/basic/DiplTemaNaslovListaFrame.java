/*
 * List screen for the record edited in DiplTemaNaslovFrame. init creates and registers the list
 * form, and preview sends this frame and a fixed title to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplTemaNaslovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * The <code>DiplTemaNaslovListaFrame</code> embeds
 * <code>DiplTemaNaslovListaForm</code>.
 */
public class DiplTemaNaslovListaFrame extends ClassicFormFrame {
    
    protected DiplTemaNaslovListaForm diplTemaNaslovListaForm;
    
    /**
     * Embeds the component form.
     */
    protected void init() {
        diplTemaNaslovListaForm = new DiplTemaNaslovListaForm(this);
        addForm(diplTemaNaslovListaForm);
        addFrameComponent(diplTemaNaslovListaForm);
    }
    
    public void preview() {
        // The literal equals DIPLTEMANASLOV_LISTA_TITLE without the "Lista-" prefix, so keep the
        // two in step.
        IsvuGridFormReportPreview.preview(this, "Naslov teme diplomskog rada");
    }
    
}
