/*
 * Frame that holds one VrTemaListaForm, which init creates and registers. Its preview override
 * hands this frame to IsvuGridFormReportPreview together with an empty string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrTemaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrTemaListaFrame extends ClassicFormFrame {

	protected VrTemaListaForm vrTemaListaForm;

	@Override
	protected void init() {

		vrTemaListaForm = new VrTemaListaForm(this);
		addForm(vrTemaListaForm);
		addFrameComponent(vrTemaListaForm);
	}


	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "");
	}

}
