/*
 * Shows one ZavDokumZahtjevListaForm as the frame's content and supports a grid report preview of
 * it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZavDokumZahtjevListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Prikaz liste zahtjeva za izradu završnog dokumenta.
 */
public class ZavDokumZahtjevListaFrame extends ClassicFormFrame {
	
	protected ZavDokumZahtjevListaForm zavDokumZahtjevListaForm;

	@Override
	protected void init() {
		zavDokumZahtjevListaForm = new ZavDokumZahtjevListaForm(this);
		addForm(zavDokumZahtjevListaForm);
		addFrameComponent(zavDokumZahtjevListaForm);
	}
	
	/**
	 * The report title is fixed here and passed with the frame to IsvuGridFormReportPreview.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Zahtjev za završni dokument");
	}

}
