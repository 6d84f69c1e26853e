/*
 * Hosts a single DiplStudIzborMentorListaForm, imported from the form.stud package, which is
 * registered as both form and frame component. preview is overridden to hand this frame to
 * IsvuGridFormReportPreview with an empty title string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.DiplStudIzborMentorListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DiplStudIzborMentorListaFrame extends ClassicFormFrame {

	protected DiplStudIzborMentorListaForm diplStudIzborMentorListaForm;

	protected void init() {
		diplStudIzborMentorListaForm = new DiplStudIzborMentorListaForm(this);
		
		this.addForm(diplStudIzborMentorListaForm);
		this.addFrameComponent(diplStudIzborMentorListaForm);
	}
	
	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "");
	}
	
}
