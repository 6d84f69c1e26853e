/*
 * Frame for one UstanovaOPListaForm: init only creates and registers the form. preview passes this
 * frame to IsvuGridFormReportPreview with the title Ustanova, the same title UstanovaListaFrame
 * uses.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UstanovaOPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UstanovaOPListaFrame extends ClassicFormFrame {
	
	protected UstanovaOPListaForm ustanovaOPListaForm;
	
	/** 
	 * Stvara formu okvira.
	 */
	protected void init(){
		ustanovaOPListaForm = new UstanovaOPListaForm(this);    
		this.addForm(ustanovaOPListaForm);
    this.addFrameComponent(ustanovaOPListaForm);
		
  }
	
	public void preview(){
	  IsvuGridFormReportPreview.preview(this,
	      "Ustanova");
	}

}
