/*
 * List frame that builds and registers a PocIzvPredAkGodListaForm in init and previews its grid
 * through IsvuGridFormReportPreview under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PocIzvPredAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PocIzvPredAkGodListaFrame extends ClassicFormFrame {

	protected PocIzvPredAkGodListaForm pocIzvPredAkGodListaForm;

	protected void init() {
		// Creation of composite object
		pocIzvPredAkGodListaForm = new PocIzvPredAkGodListaForm(this);

		addForm(pocIzvPredAkGodListaForm);

		// Adding frame component for hidden frame for displaying model data
		addFrameComponent(pocIzvPredAkGodListaForm);
	}

	/**
	 * Passes this frame, not the form, as the preview source.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this,
				"Predavanje izbornih predmeta u akademskoj godini");
	}
}
