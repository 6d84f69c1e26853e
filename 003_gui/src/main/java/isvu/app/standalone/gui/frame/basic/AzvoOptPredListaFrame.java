/*
 * Hosts a single AzvoOptPredListaForm as the list view and overrides preview to hand this frame
 * and a fixed title to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AzvoOptPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class AzvoOptPredListaFrame extends ClassicFormFrame {

  protected AzvoOptPredListaForm azvoOptPredListaForm;

  protected void init() {
    azvoOptPredListaForm = new AzvoOptPredListaForm(this);
    addForm(azvoOptPredListaForm);
    addFrameComponent(azvoOptPredListaForm);
  }

  @Override
  public void preview() {
      IsvuGridFormReportPreview.preview(this,"Opterećenje predmeta");
  }

}
