package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RazStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Razred koji predstavlja okvir za prikaz podataka o razini studija u tabličnom obliku.
 * 
 */
public class RazStudijListaFrame extends ClassicFormFrame {

	protected RazStudijListaForm razStudijListaForm;	// Tablični prikaz razina studija.

	@Override
	protected void init() {
		
		// The form is created and registered with the frame before it is added as a visible
		// component, so the frame manages it as well as showing it.
		razStudijListaForm = new RazStudijListaForm(this);
		addForm(razStudijListaForm);
		
		addFrameComponent(razStudijListaForm);
	}
	
	@Override
	public void preview() {
		// The title string becomes the caption of the grid report preview for this frame.
		IsvuGridFormReportPreview.preview(this,"Razina studija");
	}

}
