/*
 * Window that holds only the person list form and previews its grid under the title Osoba.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.admin.OsobaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OsobaListaFrame extends ClassicFormFrame {

	protected OsobaListaForm osobaListaForm;
	
	protected void init() {
		osobaListaForm = new OsobaListaForm(this);
		addForm(osobaListaForm);
		addFrameComponent(osobaListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Osoba");
	}

}
