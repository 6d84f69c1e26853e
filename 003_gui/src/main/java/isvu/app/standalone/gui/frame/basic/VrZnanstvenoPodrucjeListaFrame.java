/*
 * Frame that holds one VrZnanstvenoPodrucjeListaForm, which init creates and registers. preview
 * hands this frame and the display text, without the "Lista - " prefix of the list title, to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrZnanstvenoPodrucjeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrZnanstvenoPodrucjeListaFrame extends ClassicFormFrame {

	protected VrZnanstvenoPodrucjeListaForm vrZnanstvenoPodrucjeListaForm;

	@Override
	protected void init() {

		vrZnanstvenoPodrucjeListaForm = new VrZnanstvenoPodrucjeListaForm(this);
		addForm(vrZnanstvenoPodrucjeListaForm);
		addFrameComponent(vrZnanstvenoPodrucjeListaForm);
	}


	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta znanstvenog područja");
	}

}
