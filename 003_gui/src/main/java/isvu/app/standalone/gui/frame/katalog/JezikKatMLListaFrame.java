/*
 * Shows the language list form as the frame's only form and component. preview passes the frame
 * and the title "Jezik" to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.JezikKatMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class JezikKatMLListaFrame extends ClassicFormFrame {
  // Unspoken private and protected components
  protected JezikKatMLListaForm jezikKatForm;

  protected void init() {
    // Create the form and frame components
    jezikKatForm = new JezikKatMLListaForm(this);
    addForm(jezikKatForm);
    addFrameComponent(jezikKatForm);
  }
 
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Jezik");
  }

}
