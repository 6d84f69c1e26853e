package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazRbrElUstNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Radni okvir osnovnog prozora za "Lista-Naziv rednog broja elementa ustroja nastave".
 */
public class NazRbrElUstNastListaFrame extends ClassicFormFrame {
	
	/**
	 * Osnova za prozor "Lista-Naziv rednog broja elementa ustroja nastave".
	 */
	protected NazRbrElUstNastListaForm nazRbrElUstNastListaForm;
	/**
	 * Creates, registers and shows the form. preview() prints what this form holds.
	 */
	@Override
	protected void init() {
		nazRbrElUstNastListaForm = new NazRbrElUstNastListaForm(this);
		addForm(nazRbrElUstNastListaForm);
		addFrameComponent(nazRbrElUstNastListaForm);
	}
		
	/**
	 * Report title is "Naziv rednog broja elementa ustroja nastave" without the "Lista-" prefix.
	 */
	public void preview() {				
		IsvuGridFormReportPreview.preview(this, "Naziv rednog broja elementa ustroja nastave");	
	}
}
