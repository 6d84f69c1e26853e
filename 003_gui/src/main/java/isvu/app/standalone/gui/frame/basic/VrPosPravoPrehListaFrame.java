/*
 * List frame for VrPosPravoPrehListaForm, named by VrPosPravoPrehFrame as its list class; preview
 * hands this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrPosPravoPrehListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrPosPravoPrehListaFrame extends ClassicFormFrame
{
	protected VrPosPravoPrehListaForm vrPosPravoPrehListaForm;
	
	protected void init() 
	{
		this.vrPosPravoPrehListaForm = new VrPosPravoPrehListaForm(this);
		this.addForm(vrPosPravoPrehListaForm);
		this.addFrameComponent(vrPosPravoPrehListaForm);
	}
	
	public void preview()
	{
		IsvuGridFormReportPreview.preview(this, "Vrsta posebnog prava na prehranu");
	}
}
