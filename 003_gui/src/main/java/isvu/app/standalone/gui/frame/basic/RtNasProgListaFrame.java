/*
 * Creates and registers the list form in init; preview passes this frame and a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RtNasProgListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RtNasProgListaFrame extends ClassicFormFrame {

	protected RtNasProgListaForm rtNasProgListaForm;
	
	protected void init() {
	
		rtNasProgListaForm = new RtNasProgListaForm(this);
		addForm(rtNasProgListaForm);
		addFrameComponent(rtNasProgListaForm);
	}
	
	public void preview() {
        // The title is the entity name written in the settings comment of RtNasProgFrame.
        IsvuGridFormReportPreview.preview(this, "Redukcijska tablica za org.strukturu i nastavni program");
     }
        
}
