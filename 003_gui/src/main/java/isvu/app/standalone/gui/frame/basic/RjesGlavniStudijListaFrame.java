/*
 * Shows a RjesGlavniStudijListaForm, the class named by
 * RjesGlavniStudijFrame.RJESGLAVNISTUDIJ_LISTA_CLASS. preview hands the frame to
 * IsvuGridFormReportPreview with that list title minus its "Lista-" prefix.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesGlavniStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesGlavniStudijListaFrame extends ClassicFormFrame{
  protected RjesGlavniStudijListaForm rjesGlavniStudijListaForm;

  protected void init() {
    rjesGlavniStudijListaForm = new RjesGlavniStudijListaForm(this);
    addForm(rjesGlavniStudijListaForm);
    addFrameComponent(rjesGlavniStudijListaForm);
  }
  
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Rješenje o promjeni glavnog studija");
  }
}
