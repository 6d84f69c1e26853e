/*
 * Shows a single list form, registered and placed as the frame's only component, and previews it
 * as a grid report under the title "Grupa ekvivalentnih predmeta".
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.PredstavEkvivPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PredstavEkvivPredListaFrame extends ClassicFormFrame {
  
  protected PredstavEkvivPredListaForm predstavEkvivPredListaForm;
  
  
  protected void init () {  
    predstavEkvivPredListaForm = new PredstavEkvivPredListaForm(this);
    addForm(predstavEkvivPredListaForm);
    addFrameComponent(predstavEkvivPredListaForm);
  }
  
  
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Grupa ekvivalentnih predmeta");
  }
  

}
