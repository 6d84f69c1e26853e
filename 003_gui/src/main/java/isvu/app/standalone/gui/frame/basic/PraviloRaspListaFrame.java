/*
 * Holds one list form for scheduling rules: init creates and registers the form, and preview hands
 * this frame to the grid report previewer.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloRaspListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * The PraviloRaspLista frame.
 */
public class PraviloRaspListaFrame extends ClassicFormFrame {
	
	protected PraviloRaspListaForm praviloRaspListaForm;
	
	/**
	 * Initializes this frame.
	 */
	protected void init() {
	   praviloRaspListaForm = new PraviloRaspListaForm(this);
		
		addForm(praviloRaspListaForm);
		addFrameComponent(praviloRaspListaForm);	
	}//init
	
	public void preview() {
		// The report title matches the list title that PraviloRaspFrame passes to bindList for
		// this class.
		IsvuGridFormReportPreview.preview(this, "Opis pravila i ograničenja pri izradi satnice");
	}
	
}
