/*
 * Hosts one list form of provjera kontinuiranog praćenja as the frame's sole component; preview
 * hands the frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ProvjeraKPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ProvjeraKPListaFrame extends ClassicFormFrame {

	protected ProvjeraKPListaForm provjeraKPListaForm;

	protected void init() {

		provjeraKPListaForm = new ProvjeraKPListaForm(this);

		addForm(provjeraKPListaForm);
		this.addFrameComponent(provjeraKPListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Provjera kontinuiranog praćenja");
	}
}
