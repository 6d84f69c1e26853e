/*
 * Grid frame named by GrupaZaNastPredGlavaFrame's list class string. init builds and registers one
 * GrupaZaNastPredGlavaListaForm. preview passes this frame and a "Lista-" prefixed title to the
 * shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.GrupaZaNastPredGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class GrupaZaNastPredGlavaListaFrame
    extends ClassicFormFrame {

  protected GrupaZaNastPredGlavaListaForm grupaZaNastPredGlavaListaForm;

  @Override
  protected void init() {
    grupaZaNastPredGlavaListaForm = new GrupaZaNastPredGlavaListaForm(this);
    addForm(grupaZaNastPredGlavaListaForm);
    addFrameComponent(grupaZaNastPredGlavaListaForm);
  }

  @Override
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Lista-Grupa za predmet u semestru");
  }

}
