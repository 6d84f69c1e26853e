/*
 * List screen for the record edited in DiplStudObranaPovPitanjeFrame. init creates the list form
 * with this frame as owner and registers it. preview hands this frame and a fixed title to the
 * shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplStudObranaPovPitanjeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * The <code>DiplStudObranaPovPitanjeListaFrame</code> embeds
 * <code>DiplStudObranaPovPitanjeListaForm</code>.
 */
public class DiplStudObranaPovPitanjeListaFrame extends ClassicFormFrame {
    
    protected DiplStudObranaPovPitanjeListaForm diplStudObranaPovPitanjeListaForm;
    
    /**
     * Embeds the component form.
     */
    protected void init() {
        diplStudObranaPovPitanjeListaForm = new DiplStudObranaPovPitanjeListaForm(this);
        addForm(diplStudObranaPovPitanjeListaForm);
        addFrameComponent(diplStudObranaPovPitanjeListaForm);
    }
    
    public void preview() {
        // The title is a literal equal to DIPLSTUDOBRANAPOVPITANJE_LISTA_TITLE without its
        // "Lista-" prefix, so it must be edited here if that title changes.
        IsvuGridFormReportPreview.preview(this, "Pitanje člana povjerenstva za obranu diplomskog");
    }
    
}
