/*
 * Shows the per-institution list of confirmation parameters. init creates a
 * ParamEPotvrdaVUListaForm and registers it as a form and a frame component, and preview passes
 * this frame with a fixed title to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamEPotvrdaVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ParamEPotvrdaVUListaFrame extends ClassicFormFrame {

	/** Default form */
    protected ParamEPotvrdaVUListaForm paramEPotvrdaVUListaForm ;

    
	protected void init() {
		paramEPotvrdaVUListaForm = new ParamEPotvrdaVUListaForm(this) ;
		addForm(paramEPotvrdaVUListaForm) ;
	    addFrameComponent(paramEPotvrdaVUListaForm) ;
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this,"Parametri potvrde");		
	}
}
