/*
 * Frame holding one list form of groups for a subject in a semester, with a grid report preview.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.GrupaZaNastPredGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class GrupaZaNastPredGlavaListaFrame extends ClassicFormFrame {
  
  protected GrupaZaNastPredGlavaListaForm grupaZaNastPredGlavaListaForm;

  protected void init() {

    grupaZaNastPredGlavaListaForm = new GrupaZaNastPredGlavaListaForm(this);

    addForm(grupaZaNastPredGlavaListaForm);
    addFrameComponent(grupaZaNastPredGlavaListaForm);
  }
  
  /**
   * The preview is a grid report of this frame under a fixed title.
   */
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Lista - Grupa za predmet u semestru");
  }
}
