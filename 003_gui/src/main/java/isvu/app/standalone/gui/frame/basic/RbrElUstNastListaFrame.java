package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RbrElUstNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Razred koji predstavlja okvir za tablični prikaz podataka o kombinacijama šifra i naziva
 * elemenata ustroja nastave.
 * 
 * 
 */
public class RbrElUstNastListaFrame extends ClassicFormFrame {
	
	// Tablični prikaz redova koji sadrže elemente o elementima ustroja nastave.
	protected RbrElUstNastListaForm rbrElUstNastListaForm;
	
	@Override
	protected void init() {
		
		// The form is registered with the frame before it is added as a visible component.
		rbrElUstNastListaForm = new RbrElUstNastListaForm(this);
		addForm(rbrElUstNastListaForm);
		
		addFrameComponent(rbrElUstNastListaForm);
	}
	
	@Override
	public void preview() {
		// The caption used for the grid report preview.
		IsvuGridFormReportPreview.preview(this,"Redni broj elementa ustroja nastave");
	}

}
