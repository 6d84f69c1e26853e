/*
 * Shows a RjesFinListaForm. RjesFinFrame names this class in RJESFIN_LISTA_CLASS for its bindList
 * call. preview passes the frame to IsvuGridFormReportPreview with that list title minus its
 * "Lista-" prefix.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesFinListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesFinListaFrame extends ClassicFormFrame{

  protected RjesFinListaForm rjesFinListaForm;

  protected void init() {
    rjesFinListaForm = new RjesFinListaForm(this);
    addForm(rjesFinListaForm);
    addFrameComponent(rjesFinListaForm);
  }
  
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Rješenje o promjeni temelja financiranja studija");
  }

}
