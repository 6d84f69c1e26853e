/*
 * List frame for VrNastListaForm, which VrNastVUFrame names as its VrNast grid lookup class;
 * preview passes this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrNastListaFrame extends ClassicFormFrame 
{
	protected VrNastListaForm vrNastListaForm;
	
	protected void init() 
	{
		this.vrNastListaForm = new VrNastListaForm(this);
		this.addForm(vrNastListaForm);
		this.addFrameComponent(vrNastListaForm);
	}
	
	public void preview()
	{
		IsvuGridFormReportPreview.preview(this,  "Vrsta nastave");
	}
}
