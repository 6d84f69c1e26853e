/*
 * Shows VrDokumListaForm in a frame: init creates and registers the form with this frame as owner,
 * and preview passes this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrDokumListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrDokumListaFrame extends ClassicFormFrame {

	protected VrDokumListaForm vrDokumListaForm;

	public VrDokumListaFrame() {

	}

	protected void init() {
		vrDokumListaForm = new VrDokumListaForm(this);

		addForm(vrDokumListaForm);

		addFrameComponent(vrDokumListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta dokumenta");
	}

}
