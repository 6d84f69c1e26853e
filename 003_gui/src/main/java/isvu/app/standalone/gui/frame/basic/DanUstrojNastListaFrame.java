/*
 * List frame that wraps one DanUstrojNastListaForm, registered as form and frame component.
 * preview passes this frame and the list title without its "Lista-" prefix to the shared grid
 * report previewer.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DanUstrojNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DanUstrojNastListaFrame extends ClassicFormFrame {

	protected DanUstrojNastListaForm danUstrojNastListaForm;

	protected void init() {
		danUstrojNastListaForm = new DanUstrojNastListaForm(this);
		addForm(danUstrojNastListaForm);
		addFrameComponent(danUstrojNastListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Posebni dani ovisno o ustroju nastave");
	}
}
