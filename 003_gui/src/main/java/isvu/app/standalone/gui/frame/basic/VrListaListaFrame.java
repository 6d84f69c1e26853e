/*
 * Shows VrListaListaForm in a frame: init creates and registers the form with this frame as owner,
 * and preview passes this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrListaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrListaListaFrame extends ClassicFormFrame {

	protected VrListaListaForm vrListaListaForm;

	public VrListaListaFrame() {
	}

	protected void init() {
		vrListaListaForm = new VrListaListaForm(this);

		addForm(vrListaListaForm);

		addFrameComponent(vrListaListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta liste na razredbenom postupku");
	}

}
