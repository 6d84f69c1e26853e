/*
 * Shows VrDokumAdminListaForm in a frame: init creates the form owned by this frame and registers
 * it with addForm and addFrameComponent, and preview passes this frame and a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrDokumAdminListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrDokumAdminListaFrame extends ClassicFormFrame {

	protected VrDokumAdminListaForm vrDokumAdminListaForm;

	public VrDokumAdminListaFrame() {
	}

	protected void init() {
		vrDokumAdminListaForm = new VrDokumAdminListaForm(this);

		addForm(vrDokumAdminListaForm);

		addFrameComponent(vrDokumAdminListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta dokumenta");
	}

}
