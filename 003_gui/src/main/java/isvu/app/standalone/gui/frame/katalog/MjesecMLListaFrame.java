/*
 * Shows the month list form as the frame's only form and component. preview passes the frame and
 * the title "Mjeseci" to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.MjesecMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class MjesecMLListaFrame extends ClassicFormFrame {
  // Unspoken private and protected components
  protected MjesecMLListaForm mjesecForm;

  protected void init() {
    // Create the form and frame components
    mjesecForm = new MjesecMLListaForm(this);
    addForm(mjesecForm);
    addFrameComponent(mjesecForm);
  }
  
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Mjeseci");
  }

}
