/*
 * List frame that ObavljaDuznostFrame names as its list class: init builds and registers one list
 * form, and preview passes this frame to the grid report preview titled "Osoba obavlja dužnost".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ObavljaDuznostListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ObavljaDuznostListaFrame extends ClassicFormFrame  {

  protected ObavljaDuznostListaForm obavljaDuznostListaForm;

  protected void init() {
    obavljaDuznostListaForm = new ObavljaDuznostListaForm(this);
    addForm(obavljaDuznostListaForm);
    addFrameComponent(obavljaDuznostListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,
          "Osoba obavlja dužnost");
  }

}
