/*
 * List frame that creates and registers a PocIzvPredAGGlavaListaForm in init and previews its grid
 * through IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PocIzvPredAGGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PocIzvPredAGGlavaListaFrame extends ClassicFormFrame {

	protected PocIzvPredAGGlavaListaForm pocIzvPredAGGlavaListaForm;

	protected void init() {
		// Creation of composite object
		pocIzvPredAGGlavaListaForm = new PocIzvPredAGGlavaListaForm(this);

		addForm(pocIzvPredAGGlavaListaForm);

		// Adding frame component for hidden frame for displaying model data
		addFrameComponent(pocIzvPredAGGlavaListaForm);
	}

	/**
	 * This preview title matches the one in PocIzvPredAkGodListaFrame word for word.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this,
				"Predavanje izbornih predmeta u akademskoj godini");
	}
}
