/*
 * Shows the VrNastKalendarAnketaListaForm list and turns its table into a grid report; init must
 * run before createReport, because the form field is null until then.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.VrNastKalendarAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class VrNastKalendarAnketaListaFrame extends ClassicFormFrame
{
	protected VrNastKalendarAnketaListaForm vrNastKalendarAnketaListaForm;
	protected void init()
	{
		this.vrNastKalendarAnketaListaForm = new VrNastKalendarAnketaListaForm(this);
		this.addForm(vrNastKalendarAnketaListaForm);
		this.addFrameComponent(vrNastKalendarAnketaListaForm);
	}
	
	/**
	 * Creates an IsvuGridReport with a fixed title, applies the default header and footer, adds
	 * the form's table panel and returns the report as a CommonStyleSheet.
	 */
	public CommonStyleSheet createReport()
	{
		IsvuGridReport report = new IsvuGridReport("Vrsta nastave koja se anketom procjenjuje");
		report.setDefaultHeaderFooter();
		report.addTable(this.vrNastKalendarAnketaListaForm.getTablePanel());
		return report;
	}
}
