/*
 * List frame that creates and registers one DjelatDozvSmjerGlavaListaForm in init and offers a
 * print preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DjelatDozvSmjerGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DjelatDozvSmjerGlavaListaFrame extends ClassicFormFrame
{

    protected DjelatDozvSmjerGlavaListaForm djelatDozvSmjerGlavaListaForm;

    protected void init()
    {
        djelatDozvSmjerGlavaListaForm = new DjelatDozvSmjerGlavaListaForm(this);
        addForm(djelatDozvSmjerGlavaListaForm);
        addFrameComponent(djelatDozvSmjerGlavaListaForm);
    }

    public void preview()
    {
        // Passes this frame and a literal report heading to the shared preview helper. The heading
        // does not follow the list title constant.
        IsvuGridFormReportPreview.preview(this, "Djelatnici s dozv. nad podacima na el. strukt. stud. - Glava");
    }
}
