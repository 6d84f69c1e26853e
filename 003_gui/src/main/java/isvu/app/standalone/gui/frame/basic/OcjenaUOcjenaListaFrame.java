/*
 * List frame for grade conversions. `init` creates and registers one `OcjenaUOcjenaListaForm`, and
 * `preview` passes this frame to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OcjenaUOcjenaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OcjenaUOcjenaListaFrame extends ClassicFormFrame {

  /**
   * Form
   */
  protected OcjenaUOcjenaListaForm ocjenaUOcjenaListaForm;

  protected void init() {
    ocjenaUOcjenaListaForm = new OcjenaUOcjenaListaForm(this);
    addForm(ocjenaUOcjenaListaForm);
    addFrameComponent(ocjenaUOcjenaListaForm);
  }

  /**
   * The title string passed here matches the suffix of `OCJENAUOCJENA_LISTA_TITLE` in
   * `OcjenaUOcjenaFrame`, which binds this class as its list.
   */
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Pretvorba ocjena iz jednog sustava u drugi");
  }
}
