/*
 * Hosts a single DiplStudListaForm, registered as both form and frame component. preview passes
 * this frame and the title "Studentov diplomski zadatak" to IsvuGridFormReportPreview;
 * DiplStudObranaFrame names this class by string in its grid lookup.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplStudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DiplStudListaFrame extends ClassicFormFrame {

	protected DiplStudListaForm diplStudListaForm;

	protected void init() {
		diplStudListaForm = new DiplStudListaForm(this);
		
		this.addForm(diplStudListaForm);
		this.addFrameComponent(diplStudListaForm);
	}
	
	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Studentov diplomski zadatak");
	}
	
}
