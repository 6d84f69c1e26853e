package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SupplementXslListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * List frame for supplement XSL records, opened from SupplementXslFrame.
 */
public class SupplementXslListaFrame extends ClassicFormFrame {

  // An instance of SupplementXslListaForm class.
  protected SupplementXslListaForm supplementXslListaForm;

  /**
   * Initializes the GUI.
   */
  protected void init() {

    supplementXslListaForm = new SupplementXslListaForm(this);
    addForm(supplementXslListaForm);
    addFrameComponent(supplementXslListaForm);

  }

  /**
   * This method is defined for reporting purposes.
   */
  public void preview() {

    // The title is the heading printed on the grid report preview.
    IsvuGridFormReportPreview.preview(this, "Supplement XSL");
  }

}
