/*
 * Wraps one AAIImenikListaForm in a frame: init adds it as a form and as a frame component, and
 * preview prints the grid under the title shown.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.AAIImenikListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class AAIImenikListaFrame extends ClassicFormFrame {
  protected AAIImenikListaForm AAIImenikListaForm;

  protected void init() {
    AAIImenikListaForm = new AAIImenikListaForm(this);
    addForm(AAIImenikListaForm);
    addFrameComponent(AAIImenikListaForm);
  }



  public void preview() {
    IsvuGridFormReportPreview.preview(this, "AAI@EduHr imenici");
  }
}
