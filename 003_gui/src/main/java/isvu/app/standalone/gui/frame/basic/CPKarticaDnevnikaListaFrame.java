/*
 * Builds one CPKarticaDnevnikaListaForm in init and registers it as both the frame's form and its
 * component; preview passes this frame to IsvuGridFormReportPreview to show a grid report of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPKarticaDnevnikaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class CPKarticaDnevnikaListaFrame extends ClassicFormFrame {

    protected CPKarticaDnevnikaListaForm cPKarticaDnevnikaListaForm;

    protected void init() {

        // The form is created first, since both registration calls below take this field.
        this.cPKarticaDnevnikaListaForm = new CPKarticaDnevnikaListaForm(this);

        addForm(this.cPKarticaDnevnikaListaForm);

        addFrameComponent(this.cPKarticaDnevnikaListaForm);
    }

    public void preview() {

        IsvuGridFormReportPreview.preview(this, "");
    }
}
