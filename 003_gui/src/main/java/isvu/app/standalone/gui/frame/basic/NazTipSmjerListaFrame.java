package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazTipSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Radni okvir osnovnog prozora za "Lista-Naziv tipa smjera".
 */
public class NazTipSmjerListaFrame extends ClassicFormFrame {
	
	/**
	 * Osnova za prozor "Lista-Naziv tipa smjera".
	 */
	protected NazTipSmjerListaForm nazTipSmjerListaForm;
	/**
	 * Creates, registers and shows the form that preview() reports on.
	 */
	@Override
	protected void init() {
		nazTipSmjerListaForm = new NazTipSmjerListaForm(this);
		addForm(nazTipSmjerListaForm);
		addFrameComponent(nazTipSmjerListaForm);
	}
		
	/**
	 * Report title is "Naziv tipa smjera" without the "Lista-" prefix.
	 */
	public void preview() {				
		IsvuGridFormReportPreview.preview(this, "Naziv tipa smjera");	
	}
}
