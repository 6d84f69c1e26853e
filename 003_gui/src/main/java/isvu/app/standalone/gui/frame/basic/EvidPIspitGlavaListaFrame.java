/*
 * Shows EvidPIspitGlavaListaForm in a frame and offers a preview that hands this frame and a fixed
 * title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.EvidPIspitGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
*
* Frame koji u sebi sadrži formu EvidPIspitGlavaListaForm
*
*/
public class EvidPIspitGlavaListaFrame extends ClassicFormFrame {

	/** Forma za listu Evidencija pismenog ispita - glava */
	protected EvidPIspitGlavaListaForm evidPIspitGlavaListaForm;

	protected void init() {

		evidPIspitGlavaListaForm = new EvidPIspitGlavaListaForm(this);
		addForm(evidPIspitGlavaListaForm);
		addFrameComponent(evidPIspitGlavaListaForm);
	}

	/**
	 * The title string passed here is the only per-frame input to the shared preview helper.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Evidencija pismenog ispita - glava");
	}
}
