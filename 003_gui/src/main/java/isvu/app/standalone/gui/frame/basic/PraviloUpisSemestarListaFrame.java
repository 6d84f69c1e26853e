/*
 * Holds one list form for the higher-semester enrolment rule: init creates and registers the form,
 * and preview sends the frame to the grid report previewer.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloUpisSemestarListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * The PraviloUpisSemestarLista frame.
 */
public class PraviloUpisSemestarListaFrame extends ClassicFormFrame {
	
	protected PraviloUpisSemestarListaForm praviloUpisSemestarListaForm;
	
	/**
	 * Initializes this frame.
	 */
	protected void init() {
	   praviloUpisSemestarListaForm = new PraviloUpisSemestarListaForm(this);
		
		addForm(praviloUpisSemestarListaForm);
		addFrameComponent(praviloUpisSemestarListaForm);	
	}//init
	
	public void preview() {
		// The report title leaves out the "Lista-" prefix that PraviloUpisSemestarFrame uses for
		// this frame's list title.
		IsvuGridFormReportPreview.preview(this, "Pravilo za upis u viši semestar");
	}
	
}
