/*
 * Shows the award study-structure elements as a grid. preview passes this frame and a fixed title
 * to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NagradaStudVUStudijSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NagradaStudVUStudijSmjerListaFrame				extends		ClassicFormFrame
{
	protected NagradaStudVUStudijSmjerListaForm	nagradaStudVUStudijSmjerListaForm;

	protected void init()
	{
		nagradaStudVUStudijSmjerListaForm					= new NagradaStudVUStudijSmjerListaForm(this);
		addForm(nagradaStudVUStudijSmjerListaForm);
		addFrameComponent(nagradaStudVUStudijSmjerListaForm);
	}

	/**
	 * Metoda generira preview report forme i prikazuje ga.
	 */
	public void preview()
	{
		// The two literals join at compile time into one title; the trailing space in the first
		// keeps the words apart.
		IsvuGridFormReportPreview.preview(this,"Element strukture studija na kojem vrijedi nagrada " +
											  "studenta");
	}
}
