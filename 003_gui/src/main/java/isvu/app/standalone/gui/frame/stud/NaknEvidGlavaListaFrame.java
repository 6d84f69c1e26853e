/*
 * Shows a single grid form of subsequent exam records or recognitions, and previews it as a report
 * under a fixed title.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.NaknEvidGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NaknEvidGlavaListaFrame extends ClassicFormFrame {

  protected NaknEvidGlavaListaForm naknEvidGlavaListaForm;

  public NaknEvidGlavaListaFrame() {
  }

  /**
   * Init frame components
   */
  protected void init(){
    // instantiate form
    naknEvidGlavaListaForm = new NaknEvidGlavaListaForm(this);

    // add forms in subforms collection
    addForm(naknEvidGlavaListaForm);

    // The form is both registered and laid out as the frame's only component.
    addFrameComponent(naknEvidGlavaListaForm);
  }

  public void preview(){
    // The string is the report title passed to the grid report preview.
    IsvuGridFormReportPreview.preview(this, "Naknadna evidencija/priznavanje ispita");
  }
}
