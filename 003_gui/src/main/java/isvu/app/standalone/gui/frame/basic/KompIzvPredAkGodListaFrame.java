/*
 * Shows the KompIzvPredAkGod list. init creates KompIzvPredAkGodListaForm and registers it via
 * addForm and addFrameComponent. preview hands this frame and a fixed report title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KompIzvPredAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class KompIzvPredAkGodListaFrame extends ClassicFormFrame {

  protected KompIzvPredAkGodListaForm kompIzvPredAkGodListaForm;

  /**
   * Instancira formu i dodaje je na frame.
   */
  protected void init() {
    // forma
    kompIzvPredAkGodListaForm = new KompIzvPredAkGodListaForm(this);
    addForm(kompIzvPredAkGodListaForm);
    addFrameComponent(kompIzvPredAkGodListaForm);
  }


  
  
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Komponenta izvedbe predmeta u akademskoj godini za semestar");
  }

}
