/*
 * Hosts NazVrPraviloIzbPListaForm in the list frame that NazVrPraviloIzbPFrame binds by class
 * name. preview hands this frame and a fixed heading to IsvuGridFormReportPreview to produce a
 * report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazVrPraviloIzbPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazVrPraviloIzbPListaFrame extends ClassicFormFrame {

	protected NazVrPraviloIzbPListaForm nazVrPraviloIzbPListaForm;

	@Override
	protected void init() {
		this.nazVrPraviloIzbPListaForm = new NazVrPraviloIzbPListaForm(this);
		addForm(nazVrPraviloIzbPListaForm);
		addFrameComponent(nazVrPraviloIzbPListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Naziv vrste pravila za izborne predmete");
	}
}
