/*
 * List frame for VrNastVUListaForm, which both VrNastVUFrame and VrNastKalendarAnketaFrame name as
 * a list class; preview hands this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrNastVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrNastVUListaFrame extends ClassicFormFrame
{
	protected VrNastVUListaForm vrNastVUListaForm;
	
	protected void init() 
	{
		this.vrNastVUListaForm = new VrNastVUListaForm(this);
		this.addForm(vrNastVUListaForm);
		this.addFrameComponent(vrNastVUListaForm);
	}
	
	public void preview()
	{
		IsvuGridFormReportPreview.preview(this, "Vrsta nastave na visokom u\u010dili\u0161tu");
	}
}
