/*
 * Hosts the list view for Opcina data: init registers one OpcinaListaForm, and preview titles the
 * report with its own string literal, so editing OpcinaFrame.OPCINA_LISTA_TITLE leaves this
 * preview unchanged.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OpcinaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OpcinaListaFrame extends ClassicFormFrame  {
  public OpcinaListaFrame() {
  }

  protected OpcinaListaForm opcinaListaForm;

  protected void init() {
    opcinaListaForm = new OpcinaListaForm(this);
    addForm(opcinaListaForm);
    addFrameComponent(opcinaListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,"Op\u0107ina");
  }
}
