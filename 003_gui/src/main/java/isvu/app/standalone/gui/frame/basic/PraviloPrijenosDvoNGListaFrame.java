/*
 * List frame that puts one PraviloPrijenosDvoNGListaForm into the frame and offers a report
 * preview of its grid.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosDvoNGListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloPrijenosDvoNGListaFrame extends ClassicFormFrame {

	protected PraviloPrijenosDvoNGListaForm praviloPrijenosDvoNGListaForm;


	protected void init(){

		praviloPrijenosDvoNGListaForm = new PraviloPrijenosDvoNGListaForm(this);
		addForm(praviloPrijenosDvoNGListaForm);
		addFrameComponent(praviloPrijenosDvoNGListaForm);
	}

	/**
	 * Passes this frame and a title literal that equals PRAVILOPRIJENOSDVONG_LISTA_TITLE in the
	 * edit frame but is kept separately.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Pravilo prijenosa za prethodne godine i dvopredmetne studije");
	}
}
