/*
 * Grid list frame for institution parameters. init adds one ParamVUListaForm as both form and
 * frame component, and preview passes this frame with a fixed report title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ParamVUListaFrame extends ClassicFormFrame {
  protected ParamVUListaForm paramVUListaForm;

  protected void init(){
    paramVUListaForm = new ParamVUListaForm(this);
    addForm(paramVUListaForm);
    addFrameComponent(paramVUListaForm);
  }
  
  /**
   * Metoda preview() prilagodjena za grid.
   */
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Parametri ustanove");
  }
  
}
