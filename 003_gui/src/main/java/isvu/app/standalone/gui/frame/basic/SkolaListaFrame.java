/*
 * Holds a SkolaListaForm in a ClassicFormFrame, added through addForm and addFrameComponent in
 * init, and sends preview to IsvuGridFormReportPreview with a fixed title. SkolaFrame names this
 * class in both its list binding and its SKOLAPRETH grid lookup.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SkolaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SkolaListaFrame extends ClassicFormFrame {

	protected SkolaListaForm skolaListaForm;

	@Override
	protected void init() {
		// Skola list form
		skolaListaForm = new SkolaListaForm(this);
		// adds default form
		addForm(skolaListaForm);

		addFrameComponent(skolaListaForm);
	}
	
	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Škola");
	}
}
