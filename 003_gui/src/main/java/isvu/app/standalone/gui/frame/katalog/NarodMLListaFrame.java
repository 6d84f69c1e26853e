/*
 * List window for nationalities: init shows a single NarodMLListaForm, and preview passes this
 * frame to the grid report preview titled "Nacionalnosti".
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.NarodMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NarodMLListaFrame extends ClassicFormFrame {

	protected NarodMLListaForm narod;

	protected void init() {

		narod = new NarodMLListaForm(this);
		addForm(narod);
		addFrameComponent(narod);
	}

	public void preview(){
   	 	IsvuGridFormReportPreview.preview(this, "Nacionalnosti");
	}
}
