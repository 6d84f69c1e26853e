/*
 * Shows the learning-outcome list form as the frame's only form and component. preview hands the
 * frame and the title "Ishod učenja" to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.IshodUcenjaMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IshodUcenjaMLListaFrame extends ClassicFormFrame {
  // Unspoken private and protected components
  protected IshodUcenjaMLListaForm ishodUcenjaForm;

  protected void init() {
    // Create the form and frame components
    ishodUcenjaForm = new IshodUcenjaMLListaForm(this);
    addForm(ishodUcenjaForm);
    addFrameComponent(ishodUcenjaForm);
  }
 
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Ishod učenja");
  }

}
