/*
 * List window for TipDvorana records. init creates and registers one TipDvoranaListaForm, and
 * preview hands this frame with a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TipDvoranaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TipDvoranaListaFrame extends ClassicFormFrame {
	protected TipDvoranaListaForm tipDvoranaListaForm;

	protected void init() {
		tipDvoranaListaForm= new TipDvoranaListaForm(this);
		addForm(tipDvoranaListaForm);
		addFrameComponent(tipDvoranaListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Tip dvorane");
	}

}
