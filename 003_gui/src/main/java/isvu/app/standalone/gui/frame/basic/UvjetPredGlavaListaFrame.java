/*
 * Frame for one UvjetPredGlavaListaForm: init only creates and registers the form. preview hands
 * this frame and a fixed title on subject prerequisites to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UvjetPredGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UvjetPredGlavaListaFrame extends ClassicFormFrame {
	
	protected UvjetPredGlavaListaForm uvjetPredGlavaListaForm;
	
	/** 
	 * Stvara formu okvira.
	 */
	protected void init(){
		uvjetPredGlavaListaForm = new UvjetPredGlavaListaForm(this);    
		this.addForm(uvjetPredGlavaListaForm);
    this.addFrameComponent(uvjetPredGlavaListaForm);
		
  }
	
	public void preview(){
	  IsvuGridFormReportPreview.preview(this,
	      "Preduvjeti za upis/polaganje predmeta");
	}

}
