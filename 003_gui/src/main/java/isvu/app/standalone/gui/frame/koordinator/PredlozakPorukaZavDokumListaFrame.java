/*
 * Grid frame listing message templates for final-document delivery, opened as the list node of
 * PredlozakPorukaZavDokumFrame; its preview prints the grid under the same Lista- title that the
 * node uses.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.PredlozakPorukaZavDokumListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PredlozakPorukaZavDokumListaFrame extends ClassicFormFrame {

	//  Forme
	protected PredlozakPorukaZavDokumListaForm predlozakPorukaZavDokumLista;

  //  Metode

	protected void init(){

    predlozakPorukaZavDokumLista = new PredlozakPorukaZavDokumListaForm(this);

		addForm(predlozakPorukaZavDokumLista);
		addFrameComponent(predlozakPorukaZavDokumLista);
	}

	public void preview() {
    IsvuGridFormReportPreview.preview(this,"Lista-Predložak poruke za isporuku završnih dokumenata");
	}

}
