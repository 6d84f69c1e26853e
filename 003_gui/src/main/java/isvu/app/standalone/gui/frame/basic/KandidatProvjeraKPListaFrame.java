/*
 * Shows the candidate list. init creates KandidatProvjeraKPListaForm and passes it to addForm and
 * then addFrameComponent. preview hands this frame to IsvuGridFormReportPreview together with a
 * fixed report title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KandidatProvjeraKPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class KandidatProvjeraKPListaFrame extends ClassicFormFrame {

  protected KandidatProvjeraKPListaForm kandidatProvjeraKPListaForm;

  /**
   * Instancira formu i dodaje je na frame.
   */
  protected void init() {
    // forma
    kandidatProvjeraKPListaForm = new KandidatProvjeraKPListaForm(this);
    addForm(kandidatProvjeraKPListaForm);
    addFrameComponent(kandidatProvjeraKPListaForm);
  }


  
  
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Kandidat za pristup provjeri");
  }

}
