/*
 * List frame for grades. `init` creates and registers one `OcjenaListaForm`, and `preview` passes
 * this frame to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OcjenaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OcjenaListaFrame extends ClassicFormFrame {

  /**
   * Form
   */
  protected OcjenaListaForm ocjenaListaForm;

  protected void init() {
    ocjenaListaForm = new OcjenaListaForm(this);
    addForm(ocjenaListaForm);
    addFrameComponent(ocjenaListaForm);
  }

  /**
   * `OcjenaUOcjenaFrame` names this class as the grid target for both of its grade lookups.
   */
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Ocjena");
  }
}
