/*
 * Shows the list of confirmation parameters. init creates a ParamEPotvrdaListaForm and registers
 * it as a form and a frame component, and preview passes this frame with a fixed title to the
 * shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamEPotvrdaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ParamEPotvrdaListaFrame extends ClassicFormFrame {

	/** Default form */
    protected ParamEPotvrdaListaForm paramEPotvrdaListaForm ;

    
	protected void init() {
		paramEPotvrdaListaForm = new ParamEPotvrdaListaForm(this) ;
		addForm(paramEPotvrdaListaForm) ;
	    addFrameComponent(paramEPotvrdaListaForm) ;
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this,"Parametri potvrde");		
	}
}
