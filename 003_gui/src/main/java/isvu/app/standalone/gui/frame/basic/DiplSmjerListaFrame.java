/*
 * List frame holding one DiplSmjerListaForm. init registers the form as both a form and a frame
 * component, and preview sends this frame with a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DiplSmjerListaFrame extends ClassicFormFrame
{
	protected DiplSmjerListaForm diplSmjerListaForm;
	
	protected void init()
	{
		diplSmjerListaForm = new DiplSmjerListaForm(this);
		addForm(diplSmjerListaForm);
		addFrameComponent(diplSmjerListaForm);
	}
	
	public void preview()
	{
		IsvuGridFormReportPreview.preview(this, "Diplomski - lista");
	}
}
