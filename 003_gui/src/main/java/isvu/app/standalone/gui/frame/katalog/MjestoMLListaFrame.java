/*
 * List window for places: init shows one MjestoMLListaForm, and preview passes this frame to the
 * grid report preview under the title "Mjesta".
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.MjestoMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class MjestoMLListaFrame extends ClassicFormFrame {

	protected MjestoMLListaForm mjestoForm;

	protected void init() {

		mjestoForm = new MjestoMLListaForm(this);
		addForm(mjestoForm);
		addFrameComponent(mjestoForm);
	}

	public void preview(){
   	 	IsvuGridFormReportPreview.preview(this, "Mjesta");
	}
}
