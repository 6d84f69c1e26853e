package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.DuznostMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * List frame reached from DuznostMLFrame by its class-name string.
 */
public class DuznostMLListaFrame extends ClassicFormFrame {
  // Unspoken private and protected components
  protected DuznostMLListaForm duznostForm;

  public DuznostMLListaFrame() {
    super();
  }
  /**
   * Intialize the HM component.
   */
  protected void init() {
    // Create the form and frame components
    duznostForm = new DuznostMLListaForm(this);
    addForm(duznostForm);
    addFrameComponent(duznostForm);
  }
  public void preview() {
    // Title used for the printed grid preview.
    IsvuGridFormReportPreview.preview(this, "Dužnosti");
  }

}
