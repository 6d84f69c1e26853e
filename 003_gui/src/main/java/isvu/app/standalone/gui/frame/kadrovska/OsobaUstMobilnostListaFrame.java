/*
 * Builds a frame holding one OsobaUstMobilnostListaForm, added in init as form and visible
 * component; it sets no help ID of its own and previews as a grid report titled "Mobilnost osobe".
 */
package isvu.app.standalone.gui.frame.kadrovska;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.kadrovska.OsobaUstMobilnostListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OsobaUstMobilnostListaFrame extends ClassicFormFrame {

	protected OsobaUstMobilnostListaForm osobaUstMobilnostListaForm;
	
	protected void init() {
		osobaUstMobilnostListaForm = new OsobaUstMobilnostListaForm(this);
		addForm(osobaUstMobilnostListaForm);
		
		addFrameComponent(osobaUstMobilnostListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Mobilnost osobe");
	}
}
