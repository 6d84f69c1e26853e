package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.ModulEPotvrdaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm generirane iz tablice ModulEPotvrda.
 */
public class ModulEPotvrdaListaFrame extends ClassicFormFrame {

	protected ModulEPotvrdaListaForm modulEPotvrdaListaForm;
	
	/**
	 * Inicijalizira komponente frejma: forme, gumbiće, grid formu itd...
	 */
	@Override
	protected void init() {
		// The form is registered and shown as the only component.
		modulEPotvrdaListaForm = new ModulEPotvrdaListaForm(this);
	    addForm(modulEPotvrdaListaForm);
		addFrameComponent(modulEPotvrdaListaForm);
	}
		
	/**
	 * Prepravljena metoda preview za potrebe ispisa gridPanela.
	 */
	@Override
	public void preview() {
		// Prints the grid rows under this title.
		IsvuGridFormReportPreview.preview(this, "Modul za generiranje potvrda s elektroničkim pečatom");
	}
	
}
