/*
 * Shows the list form inside this frame and hands the frame to the grid report preview under a
 * fixed heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusNaOdslusanStudGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StatusNaOdslusanStudGlavaListaFrame extends ClassicFormFrame {

	protected StatusNaOdslusanStudGlavaListaForm statusNaOdslusanStudGlavaListaForm;
	
	protected void init() {

		statusNaOdslusanStudGlavaListaForm = new StatusNaOdslusanStudGlavaListaForm(this);
		addForm(statusNaOdslusanStudGlavaListaForm);

		addFrameComponent(statusNaOdslusanStudGlavaListaForm);
	}

	/**
	 * StatusNaOdslusanStudGlavaFrame binds this class by name as its list frame.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Lista-Studenti koji su odslušali predmet");
	}
}
