/*
 * Hosts StatStanListaForm alone, adding it both as a form and as the frame's only component, and
 * previews it as a grid report under the fixed heading "Status stanovanja studenta".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatStanListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StatStanListaFrame extends ClassicFormFrame {

	protected StatStanListaForm statStanListaForm;
	
	protected void init() {
		statStanListaForm = new StatStanListaForm(this);
		addForm(statStanListaForm);
		addFrameComponent(statStanListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Status stanovanja studenta");
	}
}
