/*
 * Hosts one ZabranaVSListaForm, registered as both a form and the frame component. preview sends
 * the frame to IsvuGridFormReportPreview under a fixed report title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZabranaVSListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZabranaVSListaFrame extends ClassicFormFrame {

	protected ZabranaVSListaForm zabranaVSListaForm;

	protected void init() {
		zabranaVSListaForm = new ZabranaVSListaForm(this);
		addForm(zabranaVSListaForm);
		addFrameComponent(zabranaVSListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Postavljena zabrana iz vanjskog sustava");
	}
	
}
