package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPOsobaFunkcijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * List frame for CPOsobaFunkcija with grid print preview.
 */
public class CPOsobaFunkcijaListaFrame extends ClassicFormFrame {

    protected CPOsobaFunkcijaListaForm cPOsobaFunkcijaListaForm;

    protected void init() {

        this.cPOsobaFunkcijaListaForm = new CPOsobaFunkcijaListaForm(this);

        addForm(this.cPOsobaFunkcijaListaForm);

        addFrameComponent(this.cPOsobaFunkcijaListaForm);
    }

    public void preview() {

        // The second argument is an empty string, as in the other list frames.
        IsvuGridFormReportPreview.preview(this, "");
    }
}
