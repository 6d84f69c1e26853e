/*
 * Holds one list form: init creates and registers it, and preview passes this frame to the shared
 * grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Radni okvir osnovnog prozora za "Lista-Naziv predmeta".
 */
public class NazPredListaFrame extends ClassicFormFrame {
	
	/**
	 * Osnova za prozor "Lista-Naziv predmeta".
	 */
	protected NazPredListaForm nazPredListaForm;
	@Override
	protected void init() {
		// Stored first so both registration calls get the same form instance.
		nazPredListaForm = new NazPredListaForm(this);
		addForm(nazPredListaForm);
		addFrameComponent(nazPredListaForm);
	}
		
	public void preview() {				
		IsvuGridFormReportPreview.preview(this, "Naziv predmeta");	
	}
}
