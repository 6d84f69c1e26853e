package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RazlogPrekidListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Razred koji predstavlja okvir za prikaz podataka o razlozima prekida studija u tabličnom
 * obliku.
 * 
 * 
 */
public class RazlogPrekidListaFrame extends ClassicFormFrame {

	protected RazlogPrekidListaForm razlogPrekidListaForm;	// Tablična forma u kojoj se podaci o razlozima prekida studija.

	@Override
	protected void init() {
		
		razlogPrekidListaForm = new RazlogPrekidListaForm(this);
		addForm(razlogPrekidListaForm);
		addFrameComponent(razlogPrekidListaForm);
	}
	
	@Override
	public void preview() {
		// The caption used for the grid report preview.
		IsvuGridFormReportPreview.preview(this,"Razlog prekida studija");
	}
}
