/*
 * Grid counterpart named by GrupaStudijFrame's GRUPASTUDIJ_LISTA_CLASS string. init builds and
 * registers one GrupaStudijListaForm. preview sends this frame to the grid report preview under
 * the grouping title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.GrupaStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class GrupaStudijListaFrame
    extends ClassicFormFrame {

  protected GrupaStudijListaForm grupaStudijListaForm;

  @Override
  protected void init() {
    grupaStudijListaForm = new GrupaStudijListaForm(this);
    addForm(grupaStudijListaForm);
    addFrameComponent(grupaStudijListaForm);
  }

  @Override
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Grupacija studija");
  }
  
}
