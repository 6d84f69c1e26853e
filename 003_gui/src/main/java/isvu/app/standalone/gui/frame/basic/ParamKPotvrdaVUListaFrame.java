/*
 * Browse frame for ParamKPotvrdaVU records: init creates and registers one
 * ParamKPotvrdaVUListaForm, and preview passes this frame to IsvuGridFormReportPreview titled
 * "Parametri potvrde".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamKPotvrdaVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ParamKPotvrdaVUListaFrame
    extends ClassicFormFrame {

  protected ParamKPotvrdaVUListaForm paramKPotvrdaVUListaForm;

  protected void init() {
    paramKPotvrdaVUListaForm = new ParamKPotvrdaVUListaForm(this);
    addForm(paramKPotvrdaVUListaForm);
    addFrameComponent(paramKPotvrdaVUListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,"Parametri potvrde");
  }
}
