/*
 * List frame for VrPlacanjeListaForm, which VrPlacanjeFrame names as its list class; init creates
 * and registers the form, and preview passes this frame to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrPlacanjeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrPlacanjeListaFrame extends ClassicFormFrame
{
	protected VrPlacanjeListaForm vrPlacanjeListaForm;
	
	protected void init() 
	{
		this.vrPlacanjeListaForm = new VrPlacanjeListaForm(this);
		this.addForm(vrPlacanjeListaForm);
		this.addFrameComponent(vrPlacanjeListaForm);
	}
	

	public void preview()
	{
		IsvuGridFormReportPreview.preview(this, "");
	}
}
