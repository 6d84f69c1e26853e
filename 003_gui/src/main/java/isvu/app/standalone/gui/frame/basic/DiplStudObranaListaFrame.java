/*
 * Hosts a single DiplStudObranaListaForm, registered as both form and frame component. preview
 * passes this frame and the title "Obrana studentovog diplomskog rada" to
 * IsvuGridFormReportPreview; DiplStudObranaFrame and DiplStudObranaPovFrame name this class by
 * string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplStudObranaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DiplStudObranaListaFrame extends ClassicFormFrame {

	protected DiplStudObranaListaForm diplStudObranaListaForm;

	protected void init() {
		diplStudObranaListaForm = new DiplStudObranaListaForm(this);
		
		this.addForm(diplStudObranaListaForm);
		this.addFrameComponent(diplStudObranaListaForm);
	}
	
	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Obrana studentovog diplomskog rada");
	}
	
}
