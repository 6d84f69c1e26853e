/*
 * Builds a frame holding one OsobaListaForm, added in init both as a form and as the frame's
 * visible component; preview prints it as a grid report titled "Osoba".
 */
package isvu.app.standalone.gui.frame.kadrovska;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.kadrovska.OsobaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OsobaListaFrame extends ClassicFormFrame {

	protected OsobaListaForm osobaListaForm;
	
	public OsobaListaFrame() {
		setHelpIDString("IDKAD_osoba");
	}
	
	protected void init() {
		osobaListaForm = new OsobaListaForm(this);
		addForm(osobaListaForm);
		
		addFrameComponent(osobaListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Osoba");
	}
}
