/*
 * Shows the oral exam group list in a classic form frame: init builds the form, registers it as
 * both form and frame component, and preview prints it under a fixed title.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.IspitGrupaUsmeniListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IspitGrupaUsmeniListaFrame extends ClassicFormFrame {

	protected IspitGrupaUsmeniListaForm ispitGrupaUsmeniListaForm;
	
	protected void init() {
		ispitGrupaUsmeniListaForm = new IspitGrupaUsmeniListaForm(this);
		addForm(ispitGrupaUsmeniListaForm);
		addFrameComponent(ispitGrupaUsmeniListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Ispitna grupa za usmeni");
	}
	
}
