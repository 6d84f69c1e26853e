package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ElemPraviloIspitPovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frame koji u sebi sadrži formu ElemPraviloIspitPovListaForm
 */
public class ElemPraviloIspitPovListaFrame extends ClassicFormFrame {

	/**
	 * Forma za listu Element pravila za ispit pred povjerenstvom
	 */
	protected ElemPraviloIspitPovListaForm elemPraviloIspitPovListaForm;

	protected void init() {

		elemPraviloIspitPovListaForm = new ElemPraviloIspitPovListaForm(this);
		addForm(elemPraviloIspitPovListaForm);
		addFrameComponent(elemPraviloIspitPovListaForm);
	}

	public void preview() {
		// The preview title is a literal and is not derived from the form.
		IsvuGridFormReportPreview.preview(this, "Element pravila za ispit pred povjerenstvom");
	}
}
