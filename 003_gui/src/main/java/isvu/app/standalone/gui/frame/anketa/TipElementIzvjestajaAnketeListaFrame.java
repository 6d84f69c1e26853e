/*
 * Hosts one TipElementIzvjestajaAnketeListaForm, the list that TipElementIzvjestajaAnketeFrame
 * binds by class name; init builds it with this frame as owner and adds it as form and component,
 * and preview prints its grid.
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.anketa.TipElementIzvjestajaAnketeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TipElementIzvjestajaAnketeListaFrame extends ClassicFormFrame{
  protected TipElementIzvjestajaAnketeListaForm tipElementIzvjestajaAnketeListaForm;

  protected void init(){
    tipElementIzvjestajaAnketeListaForm = new TipElementIzvjestajaAnketeListaForm(this);
    addForm(tipElementIzvjestajaAnketeListaForm);
    addFrameComponent(tipElementIzvjestajaAnketeListaForm);
  }

  //don't edit
  public void preview(){
    IsvuGridFormReportPreview.preview(this,"Tip elementa izvještaja ankete");
  }
}
