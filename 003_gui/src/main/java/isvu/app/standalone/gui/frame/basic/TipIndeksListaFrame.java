/*
 * List window for TipIndeks records. init creates and registers one TipIndeksListaForm, and
 * preview hands this frame with a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TipIndeksListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TipIndeksListaFrame extends ClassicFormFrame {
	protected TipIndeksListaForm tipIndeksListaForm;

	protected void init() {
		tipIndeksListaForm= new TipIndeksListaForm(this);
		addForm(tipIndeksListaForm);
		addFrameComponent(tipIndeksListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Tip indeksa (naljepnice)");
	}

}
