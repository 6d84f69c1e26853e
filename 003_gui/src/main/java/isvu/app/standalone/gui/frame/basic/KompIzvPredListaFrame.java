/*
 * Shows the KompIzvPred list. init creates KompIzvPredListaForm and passes it to addForm and then
 * addFrameComponent. preview sends this frame to IsvuGridFormReportPreview with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KompIzvPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class KompIzvPredListaFrame extends ClassicFormFrame {

  protected KompIzvPredListaForm kompIzvPredListaForm;

  /**
   * Instancira formu i dodaje je na frame.
   */
  protected void init() {
    // forma
    kompIzvPredListaForm = new KompIzvPredListaForm(this);
    addForm(kompIzvPredListaForm);
    addFrameComponent(kompIzvPredListaForm);
  }


  
  
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Komponenta izvedbe predmeta");
  }

}
