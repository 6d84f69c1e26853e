/*
 * Shows VrDokumVUListaForm in a frame: init creates and registers the form with this frame as
 * owner, and preview passes this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrDokumVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrDokumVUListaFrame extends ClassicFormFrame {

	protected VrDokumVUListaForm vrDokumVUListaForm;

	public VrDokumVUListaFrame() {
	}

	protected void init() {
		vrDokumVUListaForm = new VrDokumVUListaForm(this);

		addForm(vrDokumVUListaForm);

		addFrameComponent(vrDokumVUListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta dokumanta na visokom učilištu");
	}

}
