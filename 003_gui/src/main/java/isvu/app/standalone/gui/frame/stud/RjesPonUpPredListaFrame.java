/*
 * Hosts a single RjesPonUpPredListaForm in a classic frame; preview passes the whole frame, with a
 * fixed report title, to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RjesPonUpPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesPonUpPredListaFrame extends ClassicFormFrame {

    protected RjesPonUpPredListaForm rjesPonUpPredListaForm;

    protected void init() {

        rjesPonUpPredListaForm = new RjesPonUpPredListaForm(this);
        addForm(rjesPonUpPredListaForm);
        addFrameComponent(rjesPonUpPredListaForm);
    }

    public void preview() {
        // The title is a fixed string and does not depend on the rows shown.
        IsvuGridFormReportPreview.preview(this, "Rješenje o ponovonom upisu predmeta");
    }

}
