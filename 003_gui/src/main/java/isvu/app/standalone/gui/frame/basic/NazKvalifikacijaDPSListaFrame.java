/*
 * Hosts the list view for qualification names of two-subject studies: init creates and registers
 * one NazKvalifikacijaDPSListaForm, and preview sends this frame to the grid report preview under
 * a fixed heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazKvalifikacijaDPSListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazKvalifikacijaDPSListaFrame extends ClassicFormFrame{

	protected NazKvalifikacijaDPSListaForm nazKvalifikacijaDPSListaForm;

	
	protected void init() {
		nazKvalifikacijaDPSListaForm = new NazKvalifikacijaDPSListaForm(this);
		addForm(nazKvalifikacijaDPSListaForm);
		addFrameComponent(nazKvalifikacijaDPSListaForm);

	}
	
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Nazivi kvalifikacija za dvopredmetne studije");
	}
}
