/*
 * Hosts NazVrStudijListaForm in the list frame that NazVrStudijFrame binds by class name. preview
 * passes this frame and a fixed heading to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazVrStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazVrStudijListaFrame extends ClassicFormFrame {

	protected NazVrStudijListaForm nazVrStudijListaForm;

	@Override
	protected void init() {
		this.nazVrStudijListaForm = new NazVrStudijListaForm(this);
		addForm(nazVrStudijListaForm);
		addFrameComponent(nazVrStudijListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Naziv vrste studija");
	}
}
