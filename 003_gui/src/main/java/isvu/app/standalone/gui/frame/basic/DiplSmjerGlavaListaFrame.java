/*
 * List frame that holds a single DiplSmjerGlavaListaForm and offers a report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplSmjerGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DiplSmjerGlavaListaFrame extends ClassicFormFrame
{
	protected DiplSmjerGlavaListaForm diplSmjerGlavaListaForm;
	
	protected void init()
	{
		diplSmjerGlavaListaForm = new DiplSmjerGlavaListaForm(this);
		addForm(diplSmjerGlavaListaForm);
		addFrameComponent(diplSmjerGlavaListaForm);
	}
	
	/**
	 * The report title matches DiplSmjerGlavaFrame's list title without its Lista- prefix, but it
	 * is written as a separate literal.
	 */
	public void preview()
	{
		IsvuGridFormReportPreview.preview(this,
			"Zavr\u0161etak studija vezano uz smjer i ak.godinu");
	}
}
