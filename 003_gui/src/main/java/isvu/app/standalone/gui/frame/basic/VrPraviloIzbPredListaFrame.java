/*
 * List frame for VrPraviloIzbPredListaForm, which VrPraviloIzbPredFrame names as its list class;
 * init creates and registers the form, and preview passes this frame and a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrPraviloIzbPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrPraviloIzbPredListaFrame extends ClassicFormFrame
{
	protected VrPraviloIzbPredListaForm vrPraviloIzbPredListaForm;
	
	protected void init() 
	{
		this.vrPraviloIzbPredListaForm = new VrPraviloIzbPredListaForm(this);
		this.addForm(vrPraviloIzbPredListaForm);
		this.addFrameComponent(vrPraviloIzbPredListaForm);
	}

	public void preview()
	{
		IsvuGridFormReportPreview.preview(this, "Vrsta pravila za upis izbornih predmeta");
	}

}
