/*
 * List frame for exchange kinds: init creates and registers one VrRazmjenaMLListaForm, and preview
 * hands this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.VrRazmjenaMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrRazmjenaMLListaFrame extends ClassicFormFrame {

	protected VrRazmjenaMLListaForm vrRazmjenaForm;

	protected void init() {
		// form
		this.vrRazmjenaForm = new VrRazmjenaMLListaForm(this);
		this.addForm(vrRazmjenaForm);
		addFrameComponent(vrRazmjenaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrste razmjene");
	}
}
