/*
 * Shows the grid list for PrekidElUstNastFrame's records. init creates and registers one
 * PrekidElUstNastListaForm, and preview passes this frame and a title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrekidElUstNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista PrekidElUstNastListaForm klase.
 * 
 * 
 */
@SuppressWarnings("serial")
public class PrekidElUstNastListaFrame extends ClassicFormFrame {
	protected PrekidElUstNastListaForm prekidElUstNastListaForm;
	
	@Override
	protected void init() {
		prekidElUstNastListaForm = new PrekidElUstNastListaForm(this);
		addForm(prekidElUstNastListaForm);
		addFrameComponent(prekidElUstNastListaForm);
	}
	
	/**
	 * The literal title equals PREKIDELUSTNAST_LISTA_TITLE minus "Lista-", and the two must be
	 * kept in step by hand.
	 */
	public void preview(){
		// Dohvati izvještaj
		IsvuGridFormReportPreview.preview(this, "Prekid studija po semestrima");
	}
}
