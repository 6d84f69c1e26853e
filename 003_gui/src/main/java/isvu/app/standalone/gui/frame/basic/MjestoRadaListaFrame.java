/*
 * Adds MjestoRadaListaForm as the frame's form and component; preview passes the frame and a fixed
 * report title to the grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MjestoRadaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frame code for mjestoRada lista entity.<br>
 */

public class MjestoRadaListaFrame extends ClassicFormFrame {

	protected MjestoRadaListaForm mjestoRadaListaForm;

	protected void init() {
		mjestoRadaListaForm = new MjestoRadaListaForm(this);
		addForm(mjestoRadaListaForm);
		addFrameComponent(mjestoRadaListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this,"Mjesto rada (za studentsku prehranu)");
	}

}
