/*
 * Shows one grid form listing the header records of elective course teaching for an academic year,
 * with a print preview titled accordingly.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.PocIzvPredAGGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PocIzvPredAGGlavaListaFrame extends ClassicFormFrame {
	protected PocIzvPredAGGlavaListaForm pocIzvPredAGGlavaListaForm;

	protected void init() {
		pocIzvPredAGGlavaListaForm = new PocIzvPredAGGlavaListaForm(this);
		addForm(pocIzvPredAGGlavaListaForm);
		
		addFrameComponent(pocIzvPredAGGlavaListaForm);
	}
	
	/**
	 * Hands the whole frame to the shared grid report preview with a fixed title.
	 */
	public void preview(){
		IsvuGridFormReportPreview.preview(this,"Predavanje izbornih predmeta u akademskoj godini");
	}
	

}
