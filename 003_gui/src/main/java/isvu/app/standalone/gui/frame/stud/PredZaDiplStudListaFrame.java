/*
 * Shows one grid of courses read from the predZaDiplStud source instead of the list form's
 * default, and passes itself to the shared grid report preview under the title "Predmet".
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PredZaDiplStudListaFrame extends ClassicFormFrame {
  protected PredListaForm predListaForm;

  protected void init() {
    predListaForm = new PredListaForm(this) {
      @Override
      public void setDefaultWrapper() {
        super.setDefaultWrapper();
        wrapper.setTableSelectName("predZaDiplStud");
      }
    };
    addForm(predListaForm);
    addFrameComponent(predListaForm);
  }
  
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Predmet");
  }
}
