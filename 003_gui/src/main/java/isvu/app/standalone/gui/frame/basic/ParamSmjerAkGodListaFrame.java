/*
 * Browse frame for ParamSmjerAkGod records: init creates and registers one
 * ParamSmjerAkGodListaForm, and preview prints this frame through IsvuGridFormReportPreview titled
 * "Parametri studija u akademskoj godini".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamSmjerAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ParamSmjerAkGodListaFrame
    extends ClassicFormFrame {

  protected ParamSmjerAkGodListaForm paramSmjerAkGodListaForm;

  protected void init() {
    paramSmjerAkGodListaForm = new ParamSmjerAkGodListaForm(this);
    addForm(paramSmjerAkGodListaForm);
    addFrameComponent(paramSmjerAkGodListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,"Parametri studija u akademskoj godini");
  }
}
