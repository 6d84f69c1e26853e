/*
 * Shows VrNagradaVUListaForm in a frame: init creates the form owned by this frame and registers
 * it with addForm and addFrameComponent, and preview passes this frame and a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrNagradaVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrNagradaVUListaFrame extends ClassicFormFrame {

	protected VrNagradaVUListaForm vrNagradaVUListaForm;

	public VrNagradaVUListaFrame() {
	}

	protected void init() {
		vrNagradaVUListaForm = new VrNagradaVUListaForm(this);

		addForm(vrNagradaVUListaForm);

		addFrameComponent(vrNagradaVUListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta nagrade na visokom učilištu");
	}

}
