/*
 * Builds the list frame for KalendarAnketa records: init creates and registers one
 * KalendarAnketaListaForm. Instead of a preview method, createReport builds an IsvuGridReport with
 * a fixed title, the default header and footer, and the form's table panel.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.KalendarAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class KalendarAnketaListaFrame extends ClassicFormFrame
{
	protected KalendarAnketaListaForm kalendarAnketaListaForm;

	protected void init()
	{
		kalendarAnketaListaForm = new KalendarAnketaListaForm(this);
		addForm(kalendarAnketaListaForm);
		addFrameComponent(kalendarAnketaListaForm);
    }
	
	public CommonStyleSheet createReport()
	{
         // createReport reads kalendarAnketaListaForm, so it relies on init having run; before
         // that the field is null and the getTablePanel call would throw a NullPointerException.
         IsvuGridReport report = new IsvuGridReport("Kalendar provo\u0111enja ankete");
         report.setDefaultHeaderFooter();
         report.addTable(kalendarAnketaListaForm.getTablePanel());
		return report;
    }
}
