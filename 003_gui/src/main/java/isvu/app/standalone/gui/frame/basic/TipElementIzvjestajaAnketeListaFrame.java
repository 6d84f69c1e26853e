/*
 * List window for TipElementIzvjestajaAnkete records. init creates and registers one
 * TipElementIzvjestajaAnketeListaForm, and preview passes this frame with a fixed title to
 * IsvuGridFormReportPreview to show the grid as a report.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TipElementIzvjestajaAnketeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TipElementIzvjestajaAnketeListaFrame extends ClassicFormFrame {
	protected TipElementIzvjestajaAnketeListaForm tipElementIzvjestajaAnketeListaForm;

	protected void init() {
		tipElementIzvjestajaAnketeListaForm= new TipElementIzvjestajaAnketeListaForm(this);
		addForm(tipElementIzvjestajaAnketeListaForm);
		addFrameComponent(tipElementIzvjestajaAnketeListaForm);
	}

	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Tip elementa izvještaja ankete");
	}

}
