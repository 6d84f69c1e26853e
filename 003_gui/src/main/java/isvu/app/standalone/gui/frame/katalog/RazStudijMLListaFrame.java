/*
 * Shows level-of-study records in one list form and builds a grid report from it. init creates the
 * form with this frame as owner, then registers it and places it.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.RazStudijMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RazStudijMLListaFrame extends ClassicFormFrame {


  protected RazStudijMLListaForm razStudijMLListaForm;

  public RazStudijMLListaFrame() {
    setHelpIDString("ID_razinaStudija");
  }

  /**
   * The same form is passed to addForm and to addFrameComponent, so it acts as both a managed form
   * and the frame's visible component.
   */
  protected void init() {
    razStudijMLListaForm = new RazStudijMLListaForm(this);
    addForm(razStudijMLListaForm);
    addFrameComponent(razStudijMLListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Razina studija");
  }

}
