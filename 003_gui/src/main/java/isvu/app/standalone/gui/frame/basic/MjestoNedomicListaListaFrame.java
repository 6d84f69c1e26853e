/*
 * Adds MjestoNedomicListaListaForm as the frame's form and component, and preview passes the frame
 * with an empty title string to the grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MjestoNedomicListaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frame code for MjestoNedomicListaLista entity.<br>
 */

public class MjestoNedomicListaListaFrame extends ClassicFormFrame {

	protected MjestoNedomicListaListaForm mjestoNedomicListaListaForm;

	protected void init() {
		mjestoNedomicListaListaForm = new MjestoNedomicListaListaForm(this);
		addForm(mjestoNedomicListaListaForm);

		addFrameComponent(mjestoNedomicListaListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "");
	}

}
