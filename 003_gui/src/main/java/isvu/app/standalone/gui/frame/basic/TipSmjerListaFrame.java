/*
 * List window for TipSmjer records. init creates and registers one TipSmjerListaForm, and preview
 * hands this frame with a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TipSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TipSmjerListaFrame extends ClassicFormFrame {
	protected TipSmjerListaForm tipSmjerListaForm;

	protected void init() {
		tipSmjerListaForm= new TipSmjerListaForm(this);
		addForm(tipSmjerListaForm);
		addFrameComponent(tipSmjerListaForm);
	}

	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Tip smjera");
	}
	
}
