/*
 * Frame that holds one ZabranaIzlPredListaForm, which init creates and registers. preview sends
 * this frame and the display text, without the "Lista-" prefix of the list title, to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZabranaIzlPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZabranaIzlPredListaFrame extends ClassicFormFrame {

	protected ZabranaIzlPredListaForm zabranaIzlPredListaForm;

	@Override
	protected void init() {

		zabranaIzlPredListaForm = new ZabranaIzlPredListaForm(this);
		addForm(zabranaIzlPredListaForm);
		addFrameComponent(zabranaIzlPredListaForm);
	}


	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Zabrana izlaska na predmet");
	}

}
