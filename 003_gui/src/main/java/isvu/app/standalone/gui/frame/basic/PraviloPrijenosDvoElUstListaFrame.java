/*
 * Shows the grid list for this transfer rule in one PraviloPrijenosDvoElUstListaForm and opens a
 * report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosDvoElUstListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloPrijenosDvoElUstListaFrame extends ClassicFormFrame {

	protected PraviloPrijenosDvoElUstListaForm praviloPrijenosDvoElUstListaForm;


	protected void init(){

		praviloPrijenosDvoElUstListaForm = new PraviloPrijenosDvoElUstListaForm(this);
		addForm(praviloPrijenosDvoElUstListaForm);
		addFrameComponent(praviloPrijenosDvoElUstListaForm);
	}

	/**
	 * The preview title is a separate literal that matches PRAVILOPRIJENOSDVOELUST_LISTA_TITLE in
	 * the edit frame, so changing one does not change the other.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Pravilo prijenosa za dvopredmetni studij za prošle semestre");
	}
}
