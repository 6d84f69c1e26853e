/*
 * Frame that holds one VrZvanjeListaForm, which init creates and registers. preview sends this
 * frame and the display text to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrZvanjeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrZvanjeListaFrame extends ClassicFormFrame {

	protected VrZvanjeListaForm vrZvanjeListaForm;

	@Override
	protected void init() {

		vrZvanjeListaForm = new VrZvanjeListaForm(this);
		addForm(vrZvanjeListaForm);
		addFrameComponent(vrZvanjeListaForm);
	}


	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta zvanja");
	}

}
