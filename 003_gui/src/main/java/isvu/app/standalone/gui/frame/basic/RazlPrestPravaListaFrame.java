package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RazlPrestPravaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Razred koji predstavlja okvir za prikaz podataka o razlogima prestanka prava u tabličnom
 * obliku.
 * 
 * 
 */
public class RazlPrestPravaListaFrame extends ClassicFormFrame {

	protected RazlPrestPravaListaForm razlPrestPravaListaForm;	// Tablična forma u kojoj se podaci o razlozima prestanka prava.

	@Override
	protected void init() {
		
		razlPrestPravaListaForm = new RazlPrestPravaListaForm(this);
		addForm(razlPrestPravaListaForm);
		addFrameComponent(razlPrestPravaListaForm);
	}
	
	@Override
	public void preview() {
		// The report caption differs from the class name. It speaks of the reason for leaving the
		// higher education institution.
		IsvuGridFormReportPreview.preview(this,"Razlog ispisa sa visokog učilišta");
	}
}
