/*
 * Hosts the list view for OptKompIzvPred data. init registers one OptKompIzvPredListaForm, and
 * preview titles the report with a string literal rather than
 * OptKompIzvPredFrame.OPTKOMPIZVPRED_LISTA_TITLE.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OptKompIzvPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OptKompIzvPredListaFrame extends ClassicFormFrame  {
  public OptKompIzvPredListaFrame() {
  }

  protected OptKompIzvPredListaForm optKompIzvPredListaForm;

  protected void init() {
    optKompIzvPredListaForm = new OptKompIzvPredListaForm(this);
    addForm(optKompIzvPredListaForm);
    addFrameComponent(optKompIzvPredListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,"Optere\u0107enje komponente izvedbe predmeta");
  }
}
