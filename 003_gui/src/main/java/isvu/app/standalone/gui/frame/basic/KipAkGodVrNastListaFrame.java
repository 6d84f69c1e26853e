/*
 * Shows the KipAkGodVrNast list. init creates the list form and passes it to addForm and then
 * addFrameComponent. preview sends this frame to IsvuGridFormReportPreview with the fixed title
 * "Grupa za nastavu".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KipAkGodVrNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class KipAkGodVrNastListaFrame extends ClassicFormFrame {

  protected KipAkGodVrNastListaForm kipAkGodVrNastListaForm;

  /**
   * Instancira formu i dodaje je na frame.
   */
  protected void init() {
    // forma
    kipAkGodVrNastListaForm = new KipAkGodVrNastListaForm(this);
    addForm(kipAkGodVrNastListaForm);
    addFrameComponent(kipAkGodVrNastListaForm);
  }


  
  
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Grupa za nastavu");
  }

}
