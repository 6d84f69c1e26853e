/*
 * Shows the item list form for setting courses to attended. It also sends the frame to the grid
 * report preview under a fixed heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusNaOdslusanStavkeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StatusNaOdslusanStavkeListaFrame extends ClassicFormFrame {

	protected StatusNaOdslusanStavkeListaForm statusNaOdslusanStavkeListaForm;
	
	protected void init() {

		statusNaOdslusanStavkeListaForm = new StatusNaOdslusanStavkeListaForm(this);
		addForm(statusNaOdslusanStavkeListaForm);

		addFrameComponent(statusNaOdslusanStavkeListaForm);
	}

	/**
	 * The heading text is the same as STATUSNAODSLUSANSTAVKE_LISTA_TITLE in the item frame.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Status na odslušan - stavke");
		
	}
}
