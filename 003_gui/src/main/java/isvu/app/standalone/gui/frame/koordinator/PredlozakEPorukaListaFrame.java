/*
 * Shows one list form of message templates that have electronic-seal confirmations, and its
 * preview prints the frame under the same title as PredlozakEPorukaFrame's list node, without the
 * Lista- prefix.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.PredlozakEPorukaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PredlozakEPorukaListaFrame extends ClassicFormFrame {

	//  Forme
	protected PredlozakEPorukaListaForm predlozakEPorukaListaForm;

  //  Metode

	protected void init(){

    predlozakEPorukaListaForm = new PredlozakEPorukaListaForm(this);

		addForm(predlozakEPorukaListaForm);
		addFrameComponent(predlozakEPorukaListaForm);
	}

	public void preview() {
    IsvuGridFormReportPreview.preview(this,"Predložak za poruke s potvrdom s elektroničkim pečatom");
	}

}
