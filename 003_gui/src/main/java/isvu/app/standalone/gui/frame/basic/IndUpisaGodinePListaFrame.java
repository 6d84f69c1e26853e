/*
 * Grid frame named by IndUpisaGodinePFrame's list class string. init builds and registers one
 * IndUpisaGodinePListaForm. preview hands this frame to the shared grid report preview with the
 * meal-indicator title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IndUpisaGodinePListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IndUpisaGodinePListaFrame
    extends ClassicFormFrame {

  protected IndUpisaGodinePListaForm indUpisaGodinePListaForm;

  @Override
  protected void init() {
    indUpisaGodinePListaForm = new IndUpisaGodinePListaForm(this);
    addForm(indUpisaGodinePListaForm);
    addFrameComponent(indUpisaGodinePListaForm);
  }

  @Override
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Indikator upisa godine - za prehranu");
  }
  
}
