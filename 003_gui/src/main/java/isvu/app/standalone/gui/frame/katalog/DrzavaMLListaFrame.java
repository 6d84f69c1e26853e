package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.DrzavaMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * List frame opened by DrzavaMLFrame through its class-name string, so its package and name must
 * stay in step with that constant.
 */
public class DrzavaMLListaFrame extends ClassicFormFrame {
  // Unspoken private and protected components
  protected DrzavaMLListaForm drzavaForm;

  public DrzavaMLListaFrame() {
    super();
  }
  /**
   * Intialize the HM component.
   */
  protected void init() {
    // Create the form and frame components
    drzavaForm = new DrzavaMLListaForm(this);
    addForm(drzavaForm);
    addFrameComponent(drzavaForm);
  }
  public void preview() {
    // The string is the report title shown in the grid preview.
    IsvuGridFormReportPreview.preview(this, "Države");
  }

}
