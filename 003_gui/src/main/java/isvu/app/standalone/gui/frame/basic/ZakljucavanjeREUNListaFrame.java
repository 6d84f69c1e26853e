/*
 * Shows one ZakljucavanjeREUNListaForm as the frame's whole content and offers a grid report
 * preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZakljucavanjeREUNListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Prikaz liste zakljucavanje po elementima ustroja.
 */
public class ZakljucavanjeREUNListaFrame extends ClassicFormFrame {

	protected ZakljucavanjeREUNListaForm zakljucavanjeREUNListaForm;

	@Override
	protected void init() {
		zakljucavanjeREUNListaForm = new ZakljucavanjeREUNListaForm(this);
		addForm(zakljucavanjeREUNListaForm);
		addFrameComponent(zakljucavanjeREUNListaForm);
	}
	
	/**
	 * Hands this frame and a fixed report title to IsvuGridFormReportPreview, which does the
	 * actual preview.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Zaključavanje po elementima ustroja nastave");
	}

}
