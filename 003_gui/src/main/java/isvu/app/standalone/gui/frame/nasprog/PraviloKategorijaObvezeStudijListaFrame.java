/*
 * Shows rules that link obligation categories to a study as a single grid list form. init creates
 * the form, registers it with the frame and makes it the frame's visible component, and preview
 * sends the frame to the grid report preview.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.PraviloKategorijaObvezeStudijGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloKategorijaObvezeStudijListaFrame extends ClassicFormFrame
{
	protected PraviloKategorijaObvezeStudijGlavaListaForm praviloKategorijaObvezeStudijGlavaListaForm;

	protected void init()
	{
		praviloKategorijaObvezeStudijGlavaListaForm = new PraviloKategorijaObvezeStudijGlavaListaForm(this);
		addForm(praviloKategorijaObvezeStudijGlavaListaForm);
		addFrameComponent(praviloKategorijaObvezeStudijGlavaListaForm);
	}

	public void preview()
	{
		IsvuGridFormReportPreview.preview(this, "Kategorija obveza za studij");
	}
}
