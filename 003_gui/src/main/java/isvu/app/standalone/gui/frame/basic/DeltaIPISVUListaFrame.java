/*
 * List frame that wraps one DeltaIPISVUListaForm, added as both form and frame component. preview
 * hands this frame and a fixed report title to the shared IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DeltaIPISVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DeltaIPISVUListaFrame extends ClassicFormFrame {

	protected DeltaIPISVUListaForm deltaIPISVUListaForm;

	protected void init() {
		deltaIPISVUListaForm = new DeltaIPISVUListaForm(this);
		addForm(deltaIPISVUListaForm);
		addFrameComponent(deltaIPISVUListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Podaci koji se razmjenjuju sa vanjskim financijskim sustavom");
	}
}
