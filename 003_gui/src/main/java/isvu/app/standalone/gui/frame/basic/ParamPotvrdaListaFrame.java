/*
 * Browse frame for ParamPotvrda records: init creates and registers one ParamPotvrdaListaForm, and
 * preview prints it through IsvuGridFormReportPreview titled "Parametri potvrde".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamPotvrdaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ParamPotvrdaListaFrame
    extends ClassicFormFrame {

  protected ParamPotvrdaListaForm paramPotvrdaListaForm;

  protected void init() {
    paramPotvrdaListaForm = new ParamPotvrdaListaForm(this);
    addForm(paramPotvrdaListaForm);
    addFrameComponent(paramPotvrdaListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,"Parametri potvrde");
  }
}
