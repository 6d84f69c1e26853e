/*
 * A frame holding a single grid form that lists link headers (institution and role). init creates
 * the form, registers it with the frame and makes it the frame's only component. preview passes
 * the frame to the shared grid report preview with a fixed title.
 */
package isvu.app.standalone.gui.frame.aai;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.aai.AAIPovezanostGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista matičnih ustanova i uloga za koje postoje povezanosti u AAI@EduHr.
 */
public class AAIPovezanostGlavaListaFrame extends ClassicFormFrame {

	protected AAIPovezanostGlavaListaForm AAIPovezanostGlavaListaForm;

	@Override
	protected void init() {
		AAIPovezanostGlavaListaForm = new AAIPovezanostGlavaListaForm(this);
		addForm(AAIPovezanostGlavaListaForm);
		addFrameComponent(AAIPovezanostGlavaListaForm);
	}

	@Override
	public void preview() {
		// The string is the title handed to the grid report preview of this frame.
		IsvuGridFormReportPreview.preview(this, "Uloga u AAI@EduHr");
	}

}
