/*
 * Shows VrNastAkGodVUListaForm in a frame: init creates the form owned by this frame and registers
 * it with addForm and addFrameComponent, and preview passes this frame and a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrNastAkGodVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrNastAkGodVUListaFrame extends ClassicFormFrame {

	protected VrNastAkGodVUListaForm vrNastAkGodVUListaForm;

	public VrNastAkGodVUListaFrame() {
	}

	protected void init() {
		vrNastAkGodVUListaForm = new VrNastAkGodVUListaForm(this);

		addForm(vrNastAkGodVUListaForm);

		addFrameComponent(vrNastAkGodVUListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta nastave - parametri za izračun opterećenja");
	}

}
