/*
 * Frame that holds one VrZakljucavanjeListaForm, which init creates and registers. preview passes
 * this frame and the display text, without the list prefix, to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrZakljucavanjeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrZakljucavanjeListaFrame extends ClassicFormFrame {

	protected VrZakljucavanjeListaForm vrZakljucavanjeListaForm;

	@Override
	protected void init() {

		vrZakljucavanjeListaForm = new VrZakljucavanjeListaForm(this);
		addForm(vrZakljucavanjeListaForm);
		addFrameComponent(vrZakljucavanjeListaForm);
	}


	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta zaključavanja");
	}

}
