/*
 * Holds one list form: init builds it with this frame as its owner and registers it, and preview
 * opens the grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Radni okvir osnovnog prozora za "Lista-Naziv smjera".
 */
public class NazSmjerListaFrame extends ClassicFormFrame {
	
	/**
	 * Osnova za prozor "Lista-Naziv smjera".
	 */
	protected NazSmjerListaForm nazSmjerListaForm;
	@Override
	protected void init() {
		// Assigned before the two register calls, which both read this field.
		nazSmjerListaForm = new NazSmjerListaForm(this);
		addForm(nazSmjerListaForm);
		addFrameComponent(nazSmjerListaForm);
	}
		
	public void preview() {				
		IsvuGridFormReportPreview.preview(this, "Naziv smjera");	
	}
}
