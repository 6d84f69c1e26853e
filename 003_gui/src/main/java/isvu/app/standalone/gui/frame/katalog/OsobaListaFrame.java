/*
 * Shows records as a grid through one OsobaListaForm, registered in init as the frame's form and
 * component; preview hands the frame to the shared grid report preview titled "Lista osoba".
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.OsobaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OsobaListaFrame extends ClassicFormFrame {

	protected OsobaListaForm osobaListaForm;

	protected void init() {
		osobaListaForm = new OsobaListaForm(this);
		addForm(osobaListaForm);
		addFrameComponent(osobaListaForm);
	}
	
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Lista osoba");
	}
}
