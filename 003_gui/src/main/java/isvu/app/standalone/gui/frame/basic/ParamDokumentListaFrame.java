/*
 * Shows the list of document parameters. init creates a ParamDokumentListaForm and registers it as
 * a form and a frame component, and preview sends this frame, titled Parametri dokumenta, to the
 * shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamDokumentListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public  class ParamDokumentListaFrame extends ClassicFormFrame {

	
	/** Default form */
    protected ParamDokumentListaForm paramDokumentListaForm ;
	
	protected void init() {
		paramDokumentListaForm = new ParamDokumentListaForm(this) ;
		addForm(paramDokumentListaForm) ;
	    addFrameComponent(paramDokumentListaForm) ;
		
	}
	
	
	
	 public void preview() {
	       IsvuGridFormReportPreview.preview(this,"Parametri dokumenta" ) ;
	   }
}
