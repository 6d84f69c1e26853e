/*
 * Shows the list of cases allowed per language. init creates a PadezJezikListaForm and registers
 * it as a form and a frame component, and preview passes this frame with a fixed title to the
 * shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PadezJezikListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PadezJezikListaFrame extends ClassicFormFrame {

	protected PadezJezikListaForm padezJezikListaForm;
	
	protected void init() {
       	padezJezikListaForm = new PadezJezikListaForm(this)  ;
    	addForm(padezJezikListaForm) ; 
    	addFrameComponent(padezJezikListaForm);
	}

	public void preview() {
    	IsvuGridFormReportPreview.preview(this,"Dozvoljeni padeži na jeziku");		
	}
}
