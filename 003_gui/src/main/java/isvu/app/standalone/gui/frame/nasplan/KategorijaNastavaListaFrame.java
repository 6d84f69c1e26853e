/*
 * Shows KategorijaNastavaListaForm as the frame's form and component, and overrides preview to
 * hand this frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasplan.KategorijaNastavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class KategorijaNastavaListaFrame extends ClassicFormFrame {

  protected KategorijaNastavaListaForm kategorijaNastavaListaForm;
    
  @Override
  protected void init() {

    // kreiranje formi
    kategorijaNastavaListaForm = new KategorijaNastavaListaForm(this);
    addForm (kategorijaNastavaListaForm);
    addFrameComponent (kategorijaNastavaListaForm);
        
  }

  @Override
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Kategorija održane nastave");
  }
  
}
