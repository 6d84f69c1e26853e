/*
 * Adds MjestoListaForm as the frame's form and component, and preview passes the frame with the
 * title "Mjesto" to the grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MjestoListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frame code for mjesto lista entity.<br>
 */

public class MjestoListaFrame extends ClassicFormFrame {

    protected MjestoListaForm mjestoListaForm;

    protected void init() {
        mjestoListaForm = new MjestoListaForm(this);
        addForm(mjestoListaForm);

        addFrameComponent(mjestoListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Mjesto");
    }

}
