/*
 * Holds one list form for courses in an academic year: init creates and registers the form, and
 * preview hands the frame to the grid report previewer with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * The PredAkGodLista frame.
 */
public class PredAkGodListaFrame extends ClassicFormFrame {
	
	protected PredAkGodListaForm predAkGodListaForm;
	
	/**
	 * Initializes this frame.
	 */
	protected void init() {
	   predAkGodListaForm = new PredAkGodListaForm(this);
		
		addForm(predAkGodListaForm);
		addFrameComponent(predAkGodListaForm);	
	}//init
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Predmet u akademskoj godini");
	}
	
}
