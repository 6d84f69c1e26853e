package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RazlogNeRacunaPonListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Razred koji predstavlja okvir za prikaz podataka o razlozima neračunanja
 * ponavljanja godine u tabličnom obliku.
 * 
 * 
 */
public class RazlogNeRacunaPonListaFrame extends ClassicFormFrame {

	protected RazlogNeRacunaPonListaForm razlogNeRacunaPonListaForm;	// Tablična forma u kojoj se podaci o razlozima neračunavanja ponavljanja godine.

	@Override
	protected void init() {
		
		razlogNeRacunaPonListaForm = new RazlogNeRacunaPonListaForm(this);
		addForm(razlogNeRacunaPonListaForm);
		addFrameComponent(razlogNeRacunaPonListaForm);
	}
	
	@Override
	public void preview() {
		// The report caption is the full wording of the reason why a repeated year is not counted.
		IsvuGridFormReportPreview.preview(this,"Razlog zašto se ponavljanje godine ne računa");
	}
}
