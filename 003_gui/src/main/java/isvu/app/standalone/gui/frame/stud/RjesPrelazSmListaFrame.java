/*
 * Hosts a single RjesPrelazSmListaForm in a classic frame; preview passes the whole frame, with a
 * fixed report title, to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RjesPrelazSmListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesPrelazSmListaFrame extends ClassicFormFrame {

    protected RjesPrelazSmListaForm rjesPrelazSmListaForm;

    protected void init() {

        rjesPrelazSmListaForm = new RjesPrelazSmListaForm(this);
        addForm(rjesPrelazSmListaForm);
        addFrameComponent(rjesPrelazSmListaForm);
    }

    public void preview() {
        // The title is a fixed string and does not depend on the rows shown.
        IsvuGridFormReportPreview.preview(this, "Rješenje o prelasku sa smjera na smjer");
    }

}
