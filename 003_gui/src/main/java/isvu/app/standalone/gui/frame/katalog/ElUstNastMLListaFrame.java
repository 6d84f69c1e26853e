package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.ElUstNastMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * List frame opened from ElUstNastMLFrame via its class-name string.
 */
public class ElUstNastMLListaFrame extends ClassicFormFrame {
  // Unspoken private and protected components
  protected ElUstNastMLListaForm elUstNastForm;

  public ElUstNastMLListaFrame() {
    super();
  }
  /**
   * Intialize the HM component.
   */
  protected void init() {
    // Create the form and frame components
    elUstNastForm = new ElUstNastMLListaForm(this);
    addForm(elUstNastForm);
    addFrameComponent(elUstNastForm);
  }
 

  public void preview() {
    // Report title passed to the grid preview.
    IsvuGridFormReportPreview.preview(this, "Element ustroja nastave");
  }

}
