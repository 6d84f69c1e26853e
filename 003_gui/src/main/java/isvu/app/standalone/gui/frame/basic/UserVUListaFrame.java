/*
 * Frame for one UserVUListaForm: init only creates and registers the form. preview passes this
 * frame and a fixed report title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UserVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UserVUListaFrame extends ClassicFormFrame {
	
	protected UserVUListaForm userVUListaForm;
	
	/** 
	 * Stvara formu okvira.
	 */
	protected void init(){
		userVUListaForm = new UserVUListaForm(this);    
		this.addForm(userVUListaForm);
    this.addFrameComponent(userVUListaForm);
		
  }
	
	/**
	 * The title is constant text, so every preview from this frame carries the same heading.
	 */
	public void preview(){
	  IsvuGridFormReportPreview.preview(this,
	      "Lista visokih učilišta");
	}

}
