/*
 * List frame that creates and registers one DjelatDozvPredListaForm in init and offers a print
 * preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DjelatDozvPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DjelatDozvPredListaFrame extends ClassicFormFrame
{

    protected DjelatDozvPredListaForm djelatDozvPredListaForm;

    protected void init()
    {
        djelatDozvPredListaForm = new DjelatDozvPredListaForm(this);
        addForm(djelatDozvPredListaForm);
        addFrameComponent(djelatDozvPredListaForm);
    }

    public void preview()
    {
        // The report heading is a literal string, so changing a list title elsewhere does not
        // change it.
        IsvuGridFormReportPreview.preview(this, "Dozvole djelatnicima za operacije nad predmetom");
    }
}
