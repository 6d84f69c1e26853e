/*
 * Grid frame named by GrupaZaNastFrame's GRUPAZANAST_LISTA_CLASS string. init builds and registers
 * one GrupaZaNastListaForm. preview hands this frame to the shared grid report preview with the
 * teaching-group title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.GrupaZaNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class GrupaZaNastListaFrame
    extends ClassicFormFrame {

  protected GrupaZaNastListaForm grupaZaNastListaForm;

  @Override
  protected void init() {
    grupaZaNastListaForm = new GrupaZaNastListaForm(this);
    addForm(grupaZaNastListaForm);
    addFrameComponent(grupaZaNastListaForm);
  }

  @Override
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Grupa za nastavu");
  }
  
}
