/*
 * Shows one PredGrupaIzbGrupaListaForm in a classic form frame and offers a grid report preview of
 * it under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredGrupaIzbGrupaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PredGrupaIzbGrupaListaFrame extends ClassicFormFrame {

    protected PredGrupaIzbGrupaListaForm predGrupaIzbGrupaListaForm;

    protected void init() {
        predGrupaIzbGrupaListaForm = new PredGrupaIzbGrupaListaForm(this);
        addForm(predGrupaIzbGrupaListaForm);

        addFrameComponent(predGrupaIzbGrupaListaForm);
    }

    public void preview() {
        // Hands this frame and a fixed report title to the shared grid preview helper.
        IsvuGridFormReportPreview.preview(this, "Izborni predmet - Grupa izbornih grupa");
    }
}
