/*
 * Builds one CPOsobaRacunaloListaForm in init and registers it as both the frame's form and its
 * component; preview passes this frame to IsvuGridFormReportPreview to show a grid report.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPOsobaRacunaloListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class CPOsobaRacunaloListaFrame extends ClassicFormFrame {

    protected CPOsobaRacunaloListaForm cPOsobaRacunaloListaForm;

    protected void init() {

        // The form is created first because both registration calls below use this field.
        this.cPOsobaRacunaloListaForm = new CPOsobaRacunaloListaForm(this);

        addForm(this.cPOsobaRacunaloListaForm);

        addFrameComponent(this.cPOsobaRacunaloListaForm);
    }

    public void preview() {

        IsvuGridFormReportPreview.preview(this, "");
    }
}
