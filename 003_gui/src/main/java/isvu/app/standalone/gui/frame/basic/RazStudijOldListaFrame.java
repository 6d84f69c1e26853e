package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RazStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Razred koji predstavlja okvir za prikaz podataka o razini studija u tabličnom obliku.
 * 
 */
public class RazStudijOldListaFrame extends ClassicFormFrame {

	protected RazStudijListaForm razStudijListaForm;	// Tablični prikaz razina studija.

	@Override
	protected void init() {
		
		// This frame has the same body as RazStudijListaFrame. It is the list class that
		// RazStudijPadezMDFrame binds.
		razStudijListaForm = new RazStudijListaForm(this);
		addForm(razStudijListaForm);
		
		addFrameComponent(razStudijListaForm);
	}
	
	@Override
	public void preview() {
		// The title string becomes the caption of the grid report preview.
		IsvuGridFormReportPreview.preview(this,"Razina studija");
	}

}
