/*
 * Grid frame for course teaching groups. GrupaZaNastPredFrame opens it both as its own list and as
 * the grid lookup for a parent group. init builds and registers one GrupaZaNastPredListaForm, and
 * preview hands the frame to the grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.GrupaZaNastPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class GrupaZaNastPredListaFrame
    extends ClassicFormFrame {

  protected GrupaZaNastPredListaForm grupaZaNastPredListaForm;

  @Override
  protected void init() {
    grupaZaNastPredListaForm = new GrupaZaNastPredListaForm(this);
    addForm(grupaZaNastPredListaForm);
    addFrameComponent(grupaZaNastPredListaForm);
  }

  @Override
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Lista grupa za predmet u semestru");
  }


}
