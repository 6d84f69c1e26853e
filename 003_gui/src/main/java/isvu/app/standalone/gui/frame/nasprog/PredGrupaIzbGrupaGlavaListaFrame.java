/*
 * Frame that shows one PredGrupaIzbGrupaGlavaListaForm: init registers the form and adds it as the
 * frame's only component.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.PredGrupaIzbGrupaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PredGrupaIzbGrupaGlavaListaFrame extends ClassicFormFrame {

  protected PredGrupaIzbGrupaGlavaListaForm predGrupaIzbGrupaGlavaListaForm;

  protected void init() {
    predGrupaIzbGrupaGlavaListaForm = new PredGrupaIzbGrupaGlavaListaForm(this);
    addForm(predGrupaIzbGrupaGlavaListaForm);
    addFrameComponent(predGrupaIzbGrupaGlavaListaForm);
  }

  /**
   * Prints that grid through IsvuGridFormReportPreview, always under the same fixed report title.
   */
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Predavanje izbornih predmeta u akademskoj godini"); 
  }

}
