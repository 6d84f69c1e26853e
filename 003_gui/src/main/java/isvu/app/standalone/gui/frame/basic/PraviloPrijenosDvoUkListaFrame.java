/*
 * Hosts one PraviloPrijenosDvoUkListaForm as a grid list and provides a report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosDvoUkListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloPrijenosDvoUkListaFrame extends ClassicFormFrame {

	protected PraviloPrijenosDvoUkListaForm praviloPrijenosDvoUkListaForm;

	protected void init(){

		praviloPrijenosDvoUkListaForm = new PraviloPrijenosDvoUkListaForm(this);
		addForm(praviloPrijenosDvoUkListaForm);
		addFrameComponent(praviloPrijenosDvoUkListaForm);
	}

	/**
	 * The title literal matches PRAVILOPRIJENOSDVOUK_LISTA_TITLE in the edit frame but is not
	 * taken from it.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Ukupno pravilo prijenosa za dvopredmetne studije");
	}
}
