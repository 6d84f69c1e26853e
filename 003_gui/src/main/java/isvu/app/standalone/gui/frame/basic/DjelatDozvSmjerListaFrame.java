/*
 * List frame that creates and registers one DjelatDozvSmjerListaForm in init and offers a print
 * preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DjelatDozvSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DjelatDozvSmjerListaFrame extends ClassicFormFrame
{

    protected DjelatDozvSmjerListaForm djelatDozvSmjerListaForm;

    protected void init()
    {
        djelatDozvSmjerListaForm = new DjelatDozvSmjerListaForm(this);
        addForm(djelatDozvSmjerListaForm);
        addFrameComponent(djelatDozvSmjerListaForm);
    }

    public void preview()
    {
        // The report heading is a literal, separate from the list title string used by
        // DjelatDozvSmjerFrame.
        IsvuGridFormReportPreview.preview(this, "Dozvole djelatnicima za rad s podacima na el. strukt. stud.");
    }
}
