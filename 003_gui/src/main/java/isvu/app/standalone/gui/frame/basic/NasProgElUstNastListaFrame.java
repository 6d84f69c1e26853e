/*
 * Shows NasProgElUstNast records as a grid. init builds and registers one
 * NasProgElUstNastListaForm, and preview passes this frame with a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NasProgElUstNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NasProgElUstNastListaFrame						extends		ClassicFormFrame
{
	protected NasProgElUstNastListaForm	nasProgElUstNastListaForm;

	protected void init()
	{
		nasProgElUstNastListaForm						= new NasProgElUstNastListaForm(this);
		addForm(nasProgElUstNastListaForm);
		addFrameComponent(nasProgElUstNastListaForm);
	}

	/**
	 * Metoda generira preview report forme i prikazuje ga.
	 */
	public void preview()
	{
		IsvuGridFormReportPreview.preview(this,"NasProgSmjer + oznElUstNast");
	}
}
