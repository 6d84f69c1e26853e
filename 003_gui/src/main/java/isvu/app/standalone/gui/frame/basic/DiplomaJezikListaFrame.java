/*
 * Builds the list window for DiplomaJezik records. init creates one DiplomaJezikListaForm and adds
 * it as both form and frame component, and preview passes this frame with a fixed heading to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplomaJezikListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DiplomaJezikListaFrame extends ClassicFormFrame {

	// forms
	protected DiplomaJezikListaForm diplomaJezikListaForm;

	public DiplomaJezikListaFrame() {
		super();
	}

	protected void init() {
		diplomaJezikListaForm = new DiplomaJezikListaForm(this);
		addForm(diplomaJezikListaForm);

		addFrameComponent(diplomaJezikListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this,
				"Izgled diplome na raznim jezicima");
	}
}
