package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.ParamEVrDokumSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Klasa koja služi za izradu okvira za select forme = "Ustanova na završnom dokumentu studija - parametri".
 * Klasa preuzima jednu pomoćnu forme sa gridom {@link ParamEVrDokumSmjerListaForm}.
 * 
 * @see ParamEVrDokumSmjerListaForm
 * 
 */
public class ParamEVrDokumSmjerListaFrame extends ClassicFormFrame {

	/**
	 * Single grid form for the parameters of the institution on the final study document.
	 */
	protected ParamEVrDokumSmjerListaForm paramEVrDokumSmjerListaForm;
	
	protected void init() {
		
		paramEVrDokumSmjerListaForm = new ParamEVrDokumSmjerListaForm(this);
		addForm(paramEVrDokumSmjerListaForm);
		addFrameComponent(paramEVrDokumSmjerListaForm);

	}
	
	/**
	 * Metoda koja poziva ispis određene forme.
	 */
	public void preview() {
		// Passed to the grid report preview as the report heading.
		IsvuGridFormReportPreview.preview(this, "Ustanova na završnom dokumentu studija - parametri");
	}
}
