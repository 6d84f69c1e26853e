/*
 * Frame that holds one VrstaRokListaForm, which init creates and registers. preview hands this
 * frame and the display text to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrstaRokListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrstaRokListaFrame extends ClassicFormFrame {

	protected VrstaRokListaForm vrstaRokListaForm;

	@Override
	protected void init() {

		vrstaRokListaForm = new VrstaRokListaForm(this);
		addForm(vrstaRokListaForm);
		addFrameComponent(vrstaRokListaForm);
	}


	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta roka");
	}

}
