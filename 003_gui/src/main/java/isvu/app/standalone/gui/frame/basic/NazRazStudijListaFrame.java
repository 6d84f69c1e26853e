package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazRazStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Radni okvir osnovnog prozora za "Lista-Naziv razine studija".
 */
public class NazRazStudijListaFrame extends ClassicFormFrame {
	
	/**
	 * Osnova za prozor "Lista-Naziv razine studija".
	 */
	protected NazRazStudijListaForm nazRazStudijListaForm;
	/**
	 * Creates, registers and shows the form. preview() works on the form registered here.
	 */
	@Override
	protected void init() {
		nazRazStudijListaForm = new NazRazStudijListaForm(this);
		addForm(nazRazStudijListaForm);
		addFrameComponent(nazRazStudijListaForm);
	}
		
	/**
	 * Report title is "Naziv razine studija" without the "Lista-" prefix, matching the other list
	 * frames.
	 */
	public void preview() {				
		IsvuGridFormReportPreview.preview(this, "Naziv razine studija");	
	}
}
