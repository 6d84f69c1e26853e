/*
 * Hosts the enrolment list form in a classic frame and previews its grid as a report.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpisGodineListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UpisGodineListaFrame extends ClassicFormFrame {

    protected UpisGodineListaForm upisGodineListaForm;

    protected void init() {

        upisGodineListaForm = new UpisGodineListaForm(this);
        addForm(upisGodineListaForm);
        addFrameComponent(upisGodineListaForm);



    }


    /**
     * UpisGodineFrame binds its list to this class by qualified name, using this caption prefixed
     * by Lista- as the title.
     */
    public void preview(){
        IsvuGridFormReportPreview.preview(this,"Upisni list u ak.godini na VU");
    }

}
