/*
 * Frame for one UstanovaListaForm: init only creates and registers the form. preview sends this
 * frame and the fixed title Ustanova to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UstanovaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UstanovaListaFrame extends ClassicFormFrame {
	
	protected UstanovaListaForm ustanovaListaForm;
	
	/** 
	 * Stvara formu okvira.
	 */
	protected void init(){
		ustanovaListaForm = new UstanovaListaForm(this);    
		this.addForm(ustanovaListaForm);
    this.addFrameComponent(ustanovaListaForm);
		
  }
	
	public void preview(){
	  IsvuGridFormReportPreview.preview(this,
	      "Ustanova");
	}

}
