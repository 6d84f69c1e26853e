/*
 * Builds the list frame named by JezikKatFrame.JEZIKKAT_LISTA_CLASS: init creates and registers
 * one JezikKatListaForm, and preview hands this frame to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.JezikKatListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class JezikKatListaFrame extends ClassicFormFrame
{
	protected JezikKatListaForm jezikKatListaForm;

	protected void init()
	{
		jezikKatListaForm = new JezikKatListaForm(this);
		addForm(jezikKatListaForm);
		addFrameComponent(jezikKatListaForm);
	}
	
	public void preview()
	{
        IsvuGridFormReportPreview.preview(this, "Jezik");
    }
}
