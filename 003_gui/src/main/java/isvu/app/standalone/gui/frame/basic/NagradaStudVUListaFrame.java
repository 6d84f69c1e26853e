/*
 * Shows student awards as a grid. init builds and registers a single NagradaStudVUListaForm, and
 * preview hands this frame with a fixed report title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NagradaStudVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NagradaStudVUListaFrame			extends		ClassicFormFrame
{
	protected NagradaStudVUListaForm							nagradaStudVUListaForm;
	
	protected void init()
	{
		nagradaStudVUListaForm									= new NagradaStudVUListaForm(this);
		addForm(nagradaStudVUListaForm);
		addFrameComponent(nagradaStudVUListaForm);
	}
	
	/**
	 * Metoda generira preview report forme i prikazuje ga.
	 */
	public void preview()
	{
		IsvuGridFormReportPreview.preview(this,"Nagrada studenta");
	}	
}
