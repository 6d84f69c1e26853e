/*
 * Hosts NazVrNagradaVUListaForm in the list frame that NazVrNagradaVUFrame binds by class name.
 * preview hands this frame and a fixed heading string to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazVrNagradaVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazVrNagradaVUListaFrame extends ClassicFormFrame {

	protected NazVrNagradaVUListaForm nazVrNagradaVUListaForm;

	@Override
	protected void init() {
		this.nazVrNagradaVUListaForm = new NazVrNagradaVUListaForm(this);
		addForm(nazVrNagradaVUListaForm);
		addFrameComponent(nazVrNagradaVUListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Naziv vrste nagrade na visokom učilištu");
	}
}
