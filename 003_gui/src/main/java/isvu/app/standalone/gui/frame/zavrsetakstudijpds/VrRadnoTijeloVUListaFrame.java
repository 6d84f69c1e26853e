/*
 * Shows the list form for vrRadnoTijeloVU records as the frame's only component and prints that
 * list through the grid report preview.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.VrRadnoTijeloVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Application list window for table VrRadnoTijeloVU.
 */

public class VrRadnoTijeloVUListaFrame extends ClassicFormFrame {
    // SlaveForm instances:
    protected VrRadnoTijeloVUListaForm vrRadnoTijeloVUListaForm;

    protected void init() {
        // SlaveFrame generated code (don't edit this line!)
        vrRadnoTijeloVUListaForm = new VrRadnoTijeloVUListaForm(this);
        addForm(vrRadnoTijeloVUListaForm);
        addFrameComponent(vrRadnoTijeloVUListaForm);
    }

    /**
     * The grid preview receives this frame together with a fixed report heading naming the kind of
     * working body at the institution.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this,
                "Vrsta radnog tijela na visokom u\u010dili\u0161tu");
    }
}
