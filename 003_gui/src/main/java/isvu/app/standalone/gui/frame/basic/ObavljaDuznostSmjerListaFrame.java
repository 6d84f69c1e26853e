/*
 * List frame named by ObavljaDuznostSmjerFrame as its list class: init builds and registers one
 * list form, and preview hands this frame to the grid report preview under the title "Obavljanje
 * dužnosti na smjeru".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ObavljaDuznostSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ObavljaDuznostSmjerListaFrame extends ClassicFormFrame  {

  protected ObavljaDuznostSmjerListaForm obavljaDuznostSmjerListaForm;

  protected void init() {
    obavljaDuznostSmjerListaForm = new ObavljaDuznostSmjerListaForm(this);
    addForm(obavljaDuznostSmjerListaForm);
    addFrameComponent(obavljaDuznostSmjerListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,
          "Obavljanje dužnosti na smjeru");
  }
}
