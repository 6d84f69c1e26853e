/*
 * Hosts a CPApplicationRacunaloListaForm, the list view named by CPApplicationRacunaloFrame, and
 * overrides preview to pass this frame and a fixed title to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPApplicationRacunaloListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class CPApplicationRacunaloListaFrame extends ClassicFormFrame {

    protected CPApplicationRacunaloListaForm cPApplicationRacunaloListaForm;

    protected void init() {
        cPApplicationRacunaloListaForm = new CPApplicationRacunaloListaForm(this);
        addForm(cPApplicationRacunaloListaForm);
        addFrameComponent(cPApplicationRacunaloListaForm);
    }

    @Override
    public void preview() {
        IsvuGridFormReportPreview.preview(this,"");
    }


}
