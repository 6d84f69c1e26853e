/*
 * List screen that creates its list form with this frame as owner and registers it. preview passes
 * this frame and a fixed report title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplTemaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * The <code>DiplTemaListaFrame</code> embeds
 * <code>DiplTemaListaForm</code>.
 */
public class DiplTemaListaFrame extends ClassicFormFrame {
    
    protected DiplTemaListaForm diplTemaListaForm;
    
    /**
     * Embeds the component form.
     */
    protected void init() {
        diplTemaListaForm = new DiplTemaListaForm(this);
        addForm(diplTemaListaForm);
        addFrameComponent(diplTemaListaForm);
    }
    
    public void preview() {
        // The report title is a literal. It equals DIPLTEMA_LISTA_TITLE from the sibling frames
        // with the "Lista-" prefix removed.
        IsvuGridFormReportPreview.preview(this, "Tema diplomskog rada");
    }
    
}
