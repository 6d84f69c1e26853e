/*
 * Hosts one ZadatakProvjeraKPListaForm as both a form and the frame component. preview passes the
 * frame to IsvuGridFormReportPreview with a fixed report title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZadatakProvjeraKPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZadatakProvjeraKPListaFrame extends ClassicFormFrame {

	protected ZadatakProvjeraKPListaForm zadatakProvjeraKPListaForm;

	protected void init() {
		zadatakProvjeraKPListaForm = new ZadatakProvjeraKPListaForm(this);
		addForm(zadatakProvjeraKPListaForm);
		addFrameComponent(zadatakProvjeraKPListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Zadaci na provjeri");
	}
	
}
