/*
 * Grid list frame for document types at an institution; ParamVrDokumVUMDFrame names this class as
 * its list frame. init adds one ParamVrDokumVUGlavaListaForm as form and component, and preview
 * passes a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamVrDokumVUGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Klasa: ParamVrDokumVUGlavaListaFrame
 */
public class ParamVrDokumVUGlavaListaFrame extends ClassicFormFrame  {	
	protected ParamVrDokumVUGlavaListaForm paramVrDokumVUGlavaListaForm;

	  protected void init(){
		  paramVrDokumVUGlavaListaForm = new ParamVrDokumVUGlavaListaForm(this);
		  addForm(paramVrDokumVUGlavaListaForm);
		  addFrameComponent(paramVrDokumVUGlavaListaForm);
	  }
	  
	  /**
	   * Metoda preview() prilagodjena za grid.
	   */
	  public void preview() {
	    IsvuGridFormReportPreview.preview(this, "Vrsta dokumenta na visokom učilištu");
	  }
	  
}
