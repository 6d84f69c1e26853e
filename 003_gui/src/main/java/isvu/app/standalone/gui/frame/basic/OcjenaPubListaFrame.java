/*
 * Public grade list frame. `init` registers one `OcjenaPubListaForm`, and `preview` sends this
 * frame to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OcjenaPubListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OcjenaPubListaFrame extends ClassicFormFrame {

  /**
   * Form
   */
  protected OcjenaPubListaForm ocjenaListaForm;

  protected void init() {
    ocjenaListaForm = new OcjenaPubListaForm(this);
    addForm(ocjenaListaForm);
    addFrameComponent(ocjenaListaForm);
  }

  /**
   * The title is the same `"Ocjena"` string that `OcjenaListaFrame` uses, so previews from the two
   * frames carry the same heading.
   */
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Ocjena");
  }
}
