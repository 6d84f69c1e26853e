/*
 * Hosts the list form for the record titled Upis godine za prehranu and previews its grid as a
 * report.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpisGodinePListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UpisGodinePListaFrame extends ClassicFormFrame {

    protected UpisGodinePListaForm upisGodinePListaForm;

    protected void init() {

        upisGodinePListaForm = new UpisGodinePListaForm(this);
        addForm(upisGodinePListaForm);
        addFrameComponent(upisGodinePListaForm);



    }


    /**
     * UpisGodinePFrame binds its list here by qualified class name, titled with this caption plus
     * a Lista- prefix.
     */
    public void preview(){
        IsvuGridFormReportPreview.preview(this,"Upis godine za prehranu");
    }

}
