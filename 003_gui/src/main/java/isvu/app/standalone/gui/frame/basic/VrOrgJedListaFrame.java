/*
 * List frame for VrOrgJedListaForm, the class that VrOrgJedFrame binds as its list; preview sends
 * this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrOrgJedListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrOrgJedListaFrame extends ClassicFormFrame
{
	protected VrOrgJedListaForm vrOrgJedListaForm;
	
	protected void init() 
	{
		this.vrOrgJedListaForm = new VrOrgJedListaForm(this);
		this.addForm(vrOrgJedListaForm);
		this.addFrameComponent(vrOrgJedListaForm);
	}
	

	public void preview()
	{
		IsvuGridFormReportPreview.preview(this, "Vrsta ustrojbene jedinice");
	}
}
