/*
 * Frame that holds one VrZabranaVSVUListaForm, which init creates and registers. preview hands
 * this frame to IsvuGridFormReportPreview with the display text of the VU variant, without the
 * "Lista-" prefix used in the list title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrZabranaVSVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrZabranaVSVUListaFrame extends ClassicFormFrame {

	protected VrZabranaVSVUListaForm vrZabranaVSVUListaForm;

	@Override
	protected void init() {

		vrZabranaVSVUListaForm = new VrZabranaVSVUListaForm(this);
		addForm(vrZabranaVSVUListaForm);
		addFrameComponent(vrZabranaVSVUListaForm);
	}


	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta zabrane iz vanjskog sustava na VU");
	}

}
