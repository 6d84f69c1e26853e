package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzdanaPotvrdaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Ovaj <code>ClassicFormFrame</code> predstavlja 
 * Frame za "IzdanaPotvrdaLista".
 * 
 */
public class IzdanaPotvrdaListaFrame extends ClassicFormFrame {
	
	
	/** Pravi formu "IzdanaPotvrdaListaForm"
	 */
	protected IzdanaPotvrdaListaForm izdanaPotvrdaListaForm;


	/**
	 * Inicijalizira BaseFrame - napravi listu {@link IzdanaPotvrdaListaForm}
	 * i doda je u panele.
	 */
	protected void init() {
		izdanaPotvrdaListaForm = new IzdanaPotvrdaListaForm(this);
		this.addForm(izdanaPotvrdaListaForm);
		addFrameComponent(izdanaPotvrdaListaForm);
	}

	public void preview(){
		// The report title is the same text as IZDANAPOTVRDA_LISTA_TITLE, but the two are kept as
		// separate literals.
		IsvuGridFormReportPreview.preview(this, "Podaci o potvrdi koja je izdana studentu");
	}
}
