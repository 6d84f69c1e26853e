/*
 * Builds a frame holding one OsobaUstListaForm, which init adds both as a form and as the visible
 * component; it shares the "IDKAD_osoba" help ID and prints as a grid report titled "Osoba u
 * ustanovi".
 */
package isvu.app.standalone.gui.frame.kadrovska;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.kadrovska.OsobaUstListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OsobaUstListaFrame extends ClassicFormFrame {

	protected OsobaUstListaForm osobaUstListaForm;
	
	public OsobaUstListaFrame() {
		setHelpIDString("IDKAD_osoba");
	}
	
	protected void init() {
		osobaUstListaForm = new OsobaUstListaForm(this);
		addForm(osobaUstListaForm);
		
		addFrameComponent(osobaUstListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Osoba u ustanovi");
	}
}
