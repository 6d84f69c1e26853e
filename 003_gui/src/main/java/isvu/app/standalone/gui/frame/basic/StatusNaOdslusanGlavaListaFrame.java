/*
 * Shows the header list form for setting courses to attended. It also sends the frame to the grid
 * report preview under a fixed heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusNaOdslusanGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StatusNaOdslusanGlavaListaFrame extends ClassicFormFrame {

	protected StatusNaOdslusanGlavaListaForm statusNaOdslusanGlavaListaForm;
	
	protected void init() {

		statusNaOdslusanGlavaListaForm = new StatusNaOdslusanGlavaListaForm(this);
		addForm(statusNaOdslusanGlavaListaForm);

		addFrameComponent(statusNaOdslusanGlavaListaForm);
	}

	/**
	 * The heading text is the same as STATUSNAODSLUSANGLAVA_LISTA_TITLE in the header frame.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Postavljanje statusa predmeta na odslušan - glava");
	}
}
