/*
 * Grid frame named by IndUpisFrame's INDUPIS_LISTA_CLASS string. init builds and registers one
 * IndUpisListaForm, and preview sends the frame to the grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IndUpisListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IndUpisListaFrame
    extends ClassicFormFrame {

  protected IndUpisListaForm indUpisListaForm;

  @Override
  protected void init() {
    indUpisListaForm = new IndUpisListaForm(this);
    addForm(indUpisListaForm);
    addFrameComponent(indUpisListaForm);
  }

  @Override
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Indikator upisa");
  }
  
}
