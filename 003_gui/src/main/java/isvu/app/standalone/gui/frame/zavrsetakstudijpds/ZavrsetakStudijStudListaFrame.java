/*
 * Shows the list form for ZavrsetakStudijStud records as the frame's only component and prints
 * that list through the grid report preview.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.ZavrsetakStudijStudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Application list window for table ZavrsetakStudijStud.
 */

public class ZavrsetakStudijStudListaFrame extends ClassicFormFrame {
    // SlaveForm instances:
    protected ZavrsetakStudijStudListaForm zavrsetakStudijStudListaForm;

    protected void init() {
        // SlaveFrame generated code (don't edit this line!)
        zavrsetakStudijStudListaForm = new ZavrsetakStudijStudListaForm(this);
        addForm(zavrsetakStudijStudListaForm);
        addFrameComponent(zavrsetakStudijStudListaForm);
    }

    /**
     * The grid preview receives this frame together with a fixed report heading about students
     * completing their studies.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this,
                "Zavr\u0161etak studija studenta");
    }
}
