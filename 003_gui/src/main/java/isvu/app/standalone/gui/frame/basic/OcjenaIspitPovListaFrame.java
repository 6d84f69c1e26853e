/*
 * List frame for grades before an examination committee. `init` creates and registers one list
 * form, and `preview` hands this frame to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OcjenaIspitPovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OcjenaIspitPovListaFrame extends ClassicFormFrame {

  /**
   * Form
   */
  protected OcjenaIspitPovListaForm ocjenaIspitPovListaForm;

  protected void init() {
    ocjenaIspitPovListaForm = new OcjenaIspitPovListaForm(this);
    addForm(ocjenaIspitPovListaForm);
    addFrameComponent(ocjenaIspitPovListaForm);
  }

  /**
   * The only value specific to this entity passed to `IsvuGridFormReportPreview` is the title
   * string; the frame itself is the other argument.
   */
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Ocjena studenta pred ispitnim povjerenstvom");
  }
}
