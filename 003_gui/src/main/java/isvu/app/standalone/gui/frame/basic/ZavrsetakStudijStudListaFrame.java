/*
 * Shows one ZavrsetakStudijStudListaForm as the frame's content and offers a grid report preview
 * of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZavrsetakStudijStudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Prikaz liste završetaka studija studenata.
 */
public class ZavrsetakStudijStudListaFrame extends ClassicFormFrame {

	protected ZavrsetakStudijStudListaForm zavrsetakStudijStudListaForm;

	@Override
	protected void init() {
		// The form is created with this frame, registered with addForm, then added as the frame's
		// only component.
		zavrsetakStudijStudListaForm = new ZavrsetakStudijStudListaForm(this);
		addForm(zavrsetakStudijStudListaForm);
		addFrameComponent(zavrsetakStudijStudListaForm);
	}
	
	/**
	 * Delegates to IsvuGridFormReportPreview with this frame and a fixed title.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Završetak studija studenta");
	}

}
