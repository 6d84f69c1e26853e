/*
 * Grid list frame for parameters per document type. init adds one ParamVrDokumListaForm as both
 * form and frame component, and preview hands this frame and a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamVrDokumListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ParamVrDokumListaFrame extends ClassicFormFrame {
  protected ParamVrDokumListaForm paramVrDokumListaForm;

  protected void init(){
	  paramVrDokumListaForm = new ParamVrDokumListaForm(this);
	  addForm(paramVrDokumListaForm);
	  addFrameComponent(paramVrDokumListaForm);
  }
  
  /**
   * Metoda preview() prilagodjena za grid.
   */
  public void preview() {
	    IsvuGridFormReportPreview.preview(this, "Parametri za vrstu dokumenta");
	  }
  
}
