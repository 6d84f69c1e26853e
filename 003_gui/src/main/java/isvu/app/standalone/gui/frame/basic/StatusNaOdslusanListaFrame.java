package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusNaOdslusanListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista za postavljanje statusa upisanog predmeta na odslušan.
 */
public class StatusNaOdslusanListaFrame extends ClassicFormFrame {

	/**
	 * The form is kept in a field, which subclasses can reach because the field is protected.
	 */
	protected StatusNaOdslusanListaForm statusNaOdslusanListaForm;

	/**
	 * Metoda inicijalizira formu liste i dodaje je na prozor.
	 */
	protected void init() {

		// The form is registered with addForm before addFrameComponent places it in the frame.
		statusNaOdslusanListaForm = new StatusNaOdslusanListaForm(this);
		addForm(statusNaOdslusanListaForm);

	
		addFrameComponent(statusNaOdslusanListaForm);
	}

	/**
	 * Prikazuje pregled ispisa liste.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Postavljanje statusa upisanog predmeta na odslušan");
	}
}
