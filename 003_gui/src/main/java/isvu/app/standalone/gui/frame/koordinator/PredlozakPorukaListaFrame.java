/*
 * Grid frame of message templates, opened as the list node of PredlozakPorukaMDFrame and as a
 * template lookup from PorukaParamVUMDFrame; its preview prints the frame titled Predložak poruke.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.PredlozakPorukaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PredlozakPorukaListaFrame extends ClassicFormFrame {

	//  Forme
	protected PredlozakPorukaListaForm predlozakPorukaListaForm;

  //  Metode

	protected void init(){

    predlozakPorukaListaForm = new PredlozakPorukaListaForm(this);

		addForm(predlozakPorukaListaForm);
		addFrameComponent(predlozakPorukaListaForm);
	}

	public void preview() {
    IsvuGridFormReportPreview.preview(this,"Predložak poruke");
	}

}
