/*
 * Shows the grid list for PrelazVUFrame's records. init creates and registers one
 * PrelazVUListaForm, and preview passes this frame and a title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrelazVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista PrelazVUListaForm klase.
 * 
 * 
 */
@SuppressWarnings("serial")
public class PrelazVUListaFrame extends ClassicFormFrame {
	protected PrelazVUListaForm prelazVUListaForm;
	
	@Override
	protected void init() {
		prelazVUListaForm = new PrelazVUListaForm(this);
		addForm(prelazVUListaForm);
		addFrameComponent(prelazVUListaForm);
	}
	
	/**
	 * The title equals PRELAZVU_LISTA_TITLE without "Lista-"; it is a separate literal, so both
	 * places must be changed together.
	 */
	public void preview(){
		// Dohvati izvještaj
		IsvuGridFormReportPreview.preview(this, "Prijelaz na visoko učilište");
	}
}
