/*
 * List frame that creates and registers one DozvDjelatPredGlavaListaForm in init and offers a
 * print preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DozvDjelatPredGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DozvDjelatPredGlavaListaFrame extends ClassicFormFrame
{

    protected DozvDjelatPredGlavaListaForm dozvDjelatPredGlavaListaForm;

    protected void init()
    {
        dozvDjelatPredGlavaListaForm = new DozvDjelatPredGlavaListaForm(this);
        addForm(dozvDjelatPredGlavaListaForm);
        addFrameComponent(dozvDjelatPredGlavaListaForm);
    }

    public void preview()
    {
        // Passes this frame and a literal report heading to the shared preview helper. The heading
        // is kept separately from the list title constant.
        IsvuGridFormReportPreview.preview(this, "Dozvole djelatnika nad predmetom - glava");
    }
}
