/*
 * Shows the KompIzvPredAkGodGlava list. init creates the list form and passes it to addForm and
 * then addFrameComponent. preview sends this frame to IsvuGridFormReportPreview with the fixed
 * title "Predmeti u semestru".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KompIzvPredAkGodGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class KompIzvPredAkGodGlavaListaFrame extends ClassicFormFrame {

  protected KompIzvPredAkGodGlavaListaForm kompIzvPredAkGodGlavaListaForm;

  /**
   * Instancira formu i dodaje je na frame.
   */
  protected void init() {
    // forma
    kompIzvPredAkGodGlavaListaForm = new KompIzvPredAkGodGlavaListaForm(this);
    addForm(kompIzvPredAkGodGlavaListaForm);
    addFrameComponent(kompIzvPredAkGodGlavaListaForm);
  }


  
  
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Predmeti u semestru");
  }

}
