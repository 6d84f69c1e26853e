/*
 * List frame for survey-report answers. The constructor sets a help ID, `init` registers one list
 * form, and `preview` sends this frame to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OdgovorIzvjestajaAnketeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OdgovorIzvjestajaAnketeListaFrame extends ClassicFormFrame {

  /**
   * Form
   */
  protected OdgovorIzvjestajaAnketeListaForm odgovorIzvjestajaAnketeListaForm;

  /**
   * This is the same help ID as `OdgovorIzvjestajaAnketeFrame`, so the list frame and the editing
   * frame open the same help entry.
   */
  public OdgovorIzvjestajaAnketeListaFrame() {
    setHelpIDString("ID_odgovorIzvjestajaAnkete");
  }

  protected void init() {
    odgovorIzvjestajaAnketeListaForm = new OdgovorIzvjestajaAnketeListaForm(this);
    addForm(odgovorIzvjestajaAnketeListaForm);
    addFrameComponent(odgovorIzvjestajaAnketeListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Odgovor izvještaja ankete");
  }
}
