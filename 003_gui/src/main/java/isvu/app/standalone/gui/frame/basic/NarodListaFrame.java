/*
 * Shows nationalities as a grid. init builds and registers a single NarodListaForm, and preview
 * hands this frame with a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NarodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NarodListaFrame				extends		ClassicFormFrame
{
	protected NarodListaForm							narodListaForm;

	protected void init()
	{
		narodListaForm									= new NarodListaForm(this);
		addForm(narodListaForm);
		addFrameComponent(narodListaForm);
	}
	
	/**
	 * Metoda generira preview report forme i prikazuje ga.
	 */
	public void preview()
	{
		IsvuGridFormReportPreview.preview(this,"Nacionalnosti");
	}	
}
