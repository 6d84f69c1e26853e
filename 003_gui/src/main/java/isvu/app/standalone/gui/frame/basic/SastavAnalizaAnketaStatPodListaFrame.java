/*
 * Wraps a single SastavAnalizaAnketaStatPodListaForm in a ClassicFormFrame, added through addForm
 * and addFrameComponent in init. preview is routed to IsvuGridFormReportPreview with this frame
 * and a fixed report title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SastavAnalizaAnketaStatPodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SastavAnalizaAnketaStatPodListaFrame extends ClassicFormFrame {

	protected SastavAnalizaAnketaStatPodListaForm sastavAnalizaAnketaStatPodListaForm;

	@Override
	protected void init() {
		// SastavAnalizaAnkete list form
		sastavAnalizaAnketaStatPodListaForm = new SastavAnalizaAnketaStatPodListaForm(this);
		// adds default form
		addForm(sastavAnalizaAnketaStatPodListaForm);

		addFrameComponent(sastavAnalizaAnketaStatPodListaForm);

	}
	
	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Statistički podaci analize ankete");
	}
}
