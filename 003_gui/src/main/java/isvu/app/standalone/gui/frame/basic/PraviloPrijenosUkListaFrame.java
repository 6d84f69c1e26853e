/*
 * Holds one list form for the total transfer rule: init creates the form and registers it with the
 * frame, and preview sends this whole frame to the grid report previewer under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosUkListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * The PraviloPrijenosUkLista frame.
 */
public class PraviloPrijenosUkListaFrame extends ClassicFormFrame {
	
	protected PraviloPrijenosUkListaForm praviloPrijenosUkListaForm;
	
	/**
	 * Initializes this frame.
	 */
	protected void init() {
	   praviloPrijenosUkListaForm = new PraviloPrijenosUkListaForm(this);
		
		addForm(praviloPrijenosUkListaForm);
		addFrameComponent(praviloPrijenosUkListaForm);	
	}//init
	
	public void preview() {
		// This passes the frame itself, not the form. The preview reads whatever the registered
		// form currently holds, under this fixed title.
		IsvuGridFormReportPreview.preview(this, "Ukupno pravilo prijenosa");
	}
	
}
