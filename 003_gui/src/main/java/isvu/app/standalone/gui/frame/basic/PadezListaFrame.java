/*
 * Shows the list of cases. init creates a PadezListaForm and registers it as a form and a frame
 * component, and preview hands this frame, titled Padež, to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PadezListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public  class PadezListaFrame extends ClassicFormFrame {

	
	/** Default form */
    protected PadezListaForm padezListaForm ;
    
	protected void init() {
        padezListaForm = new PadezListaForm(this) ;                
    	addForm(padezListaForm) ;
    	addFrameComponent(padezListaForm) ;
 		
	}
	
	 public void preview(){
	       IsvuGridFormReportPreview.preview(this,"Padež");
	    }
}
