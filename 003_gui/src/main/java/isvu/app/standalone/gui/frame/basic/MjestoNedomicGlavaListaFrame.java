/*
 * Adds MjestoNedomicGlavaListaForm as the frame's form and component; preview hands the frame and
 * an empty title string to the grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MjestoNedomicGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frame code for mjestoNedomicGlavaLista entity.<br>
 */

public class MjestoNedomicGlavaListaFrame extends ClassicFormFrame {

	protected MjestoNedomicGlavaListaForm mjestoNedomicGlavaListaForm;

	protected void init() {
		mjestoNedomicGlavaListaForm = new MjestoNedomicGlavaListaForm(this);
		addForm(mjestoNedomicGlavaListaForm);

		addFrameComponent(mjestoNedomicGlavaListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "");
	}

}
