/*
 * Wraps one list form in a classic frame and previews its grid as a report.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpisGodineCZUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UpisGodineCZUListaFrame extends ClassicFormFrame {

    protected UpisGodineCZUListaForm upisGodineCZUListaForm;

    protected void init() {

        upisGodineCZUListaForm = new UpisGodineCZUListaForm(this);
        addForm(upisGodineCZUListaForm);
        addFrameComponent(upisGodineCZUListaForm);

    }


    /**
     * Uses the same report caption as UpisGodineListaFrame, so both previews print under one
     * heading.
     */
    public void preview(){
        IsvuGridFormReportPreview.preview(this,"Upisni list u ak.godini na VU");
    }

}
