/*
 * Frame for one UvjetPredListaForm: init only creates and registers the form. preview passes this
 * frame to IsvuGridFormReportPreview under the same prerequisite title that
 * UvjetPredGlavaListaFrame uses.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UvjetPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UvjetPredListaFrame extends ClassicFormFrame {
	
	protected UvjetPredListaForm uvjetPredListaForm;
	
	/** 
	 * Stvara formu okvira.
	 */
	protected void init(){
		uvjetPredListaForm = new UvjetPredListaForm(this);    
		this.addForm(uvjetPredListaForm);
    this.addFrameComponent(uvjetPredListaForm);
		
  }
	
	public void preview(){
	  IsvuGridFormReportPreview.preview(this,
	      "Preduvjeti za upis/polaganje predmeta");
	}

}
