/*
 * Hosts a single DiplStudObranaPovListaForm, registered as both form and frame component. preview
 * passes this frame and the title "Povjerenstvo za obranu diplomskog" to
 * IsvuGridFormReportPreview; DiplStudObranaPovFrame names this class by string for its list
 * binding.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplStudObranaPovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DiplStudObranaPovListaFrame extends ClassicFormFrame {

	protected DiplStudObranaPovListaForm diplStudObranaPovListaForm;

	protected void init() {
		diplStudObranaPovListaForm = new DiplStudObranaPovListaForm(this);
		
		this.addForm(diplStudObranaPovListaForm);
		this.addFrameComponent(diplStudObranaPovListaForm);
	}
	
	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Povjerenstvo za obranu diplomskog");
	}
	
}
