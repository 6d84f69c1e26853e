/*
 * Lists survey answer intervals in one grid form and turns that grid into a printable report.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.IntervalOdgovorPitanjeAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class IntervalOdgovorPitanjeAnketaListaFrame extends ClassicFormFrame
{
    protected IntervalOdgovorPitanjeAnketaListaForm intervalOdgovorPitanjeAnketaListaForm;

    protected void init()
    {
        intervalOdgovorPitanjeAnketaListaForm = new IntervalOdgovorPitanjeAnketaListaForm(this);

        addForm(intervalOdgovorPitanjeAnketaListaForm);
        addFrameComponent(intervalOdgovorPitanjeAnketaListaForm);
    }


    /**
     * Builds the report from the list form's table panel under the default header and footer,
     * titled with the interval caption.
     */
    public CommonStyleSheet createReport()
    {
        IsvuGridReport report = new IsvuGridReport("Interval odgovora na anketno pitanje");
        report.setDefaultHeaderFooter();
        report.addTable(intervalOdgovorPitanjeAnketaListaForm.getTablePanel());

        return report;
    }
}
