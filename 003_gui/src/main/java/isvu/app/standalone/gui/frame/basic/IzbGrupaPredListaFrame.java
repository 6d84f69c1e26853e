package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzbGrupaPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Ovaj <code>ClassicFormFrame</code> predstavlja 
 * Frame za "IzbGrupaPredLista".
 * 
 */
public class IzbGrupaPredListaFrame extends ClassicFormFrame {
	
	
	/** Pravi formu "IzbGrupaPredListaForm"
	 */
	protected IzbGrupaPredListaForm izbGrupaPredListaForm;


	/**
	 * Inicijalizira BaseFrame - napravi listu {@link IzbGrupaPredListaForm}
	 * i doda je u panele.
	 */
	protected void init() {
		// Unlike the group list frame, this list uses the default selection mode.
		izbGrupaPredListaForm = new IzbGrupaPredListaForm(this);
		this.addForm(izbGrupaPredListaForm);
		addFrameComponent(izbGrupaPredListaForm);
	}

	public void preview(){
		// The report title matches the part of IZBGRUPAPRED_LISTA_TITLE after "Lista-".
		IsvuGridFormReportPreview.preview(this, "Predmeti iz grupe izbornih predmeta");
	}
}
