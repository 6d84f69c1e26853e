/*
 * Hosts NazVrNastListaForm in the list frame that NazVrNastFrame binds by class name. preview
 * passes this frame and a fixed heading to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazVrNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazVrNastListaFrame extends ClassicFormFrame {

	protected NazVrNastListaForm nazVrNastListaForm;

	@Override
	protected void init() {
		this.nazVrNastListaForm = new NazVrNastListaForm(this);
		addForm(nazVrNastListaForm);
		addFrameComponent(nazVrNastListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Naziv vrste nastave");
	}
}
