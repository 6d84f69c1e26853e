/*
 * Holds one list form: init creates and registers it, and preview hands this frame and a fixed
 * title to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazStrucniNazivListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Radni okvir osnovnog prozora za "Lista-Naziv stručnog naziva".
 */
public class NazStrucniNazivListaFrame extends ClassicFormFrame {
	
	/**
	 * Osnova za prozor "Lista-Naziv stručnog naziva".
	 */
	protected NazStrucniNazivListaForm nazStrucniNazivListaForm;
	@Override
	protected void init() {
		// Assigned first so addForm and addFrameComponent receive the same form instance.
		nazStrucniNazivListaForm = new NazStrucniNazivListaForm(this);
		addForm(nazStrucniNazivListaForm);
		addFrameComponent(nazStrucniNazivListaForm);
	}
		
	public void preview() {				
		IsvuGridFormReportPreview.preview(this, "Naziv stručnog naziva");	
	}
}
