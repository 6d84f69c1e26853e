/*
 * List frame that creates and registers one DjelatDozvPredGlavaListaForm in init and offers a
 * print preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DjelatDozvPredGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DjelatDozvPredGlavaListaFrame extends ClassicFormFrame
{

    protected DjelatDozvPredGlavaListaForm djelatDozvPredGlavaListaForm;

    protected void init()
    {
        djelatDozvPredGlavaListaForm = new DjelatDozvPredGlavaListaForm(this);
        addForm(djelatDozvPredGlavaListaForm);
        addFrameComponent(djelatDozvPredGlavaListaForm);
    }

    public void preview()
    {
        // Hands this frame to the shared preview helper with a literal report heading that is not
        // tied to any title constant.
        IsvuGridFormReportPreview.preview(this, "Dozvole djelatnicima na predmet - glava");
    }
}
