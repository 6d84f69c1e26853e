/*
 * Builds one CPFunkcijaUISVUListaForm in init and registers it as both the frame's form and its
 * component; preview hands this frame to IsvuGridFormReportPreview to show a grid report.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPFunkcijaUISVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class CPFunkcijaUISVUListaFrame extends ClassicFormFrame {

    protected CPFunkcijaUISVUListaForm cPFunkcijaUISVUListaForm;

    protected void init() {

        // The form is created first because both registration calls below take this field.
        this.cPFunkcijaUISVUListaForm = new CPFunkcijaUISVUListaForm(this);

        addForm(this.cPFunkcijaUISVUListaForm);

        addFrameComponent(this.cPFunkcijaUISVUListaForm);
    }

    public void preview() {

        IsvuGridFormReportPreview.preview(this, "");
    }
}
