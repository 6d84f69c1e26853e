/*
 * Shows the health-insurance list form, and preview prints its grid through the shared grid report
 * under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZdravOsigListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZdravOsigListaFrame extends ClassicFormFrame
{
  protected ZdravOsigListaForm zdravOsigListaForm;

  protected void init()
  {
    zdravOsigListaForm = new ZdravOsigListaForm(this);


    addForm(zdravOsigListaForm);
    addFrameComponent(zdravOsigListaForm);
  }

  public void preview()
  {
    IsvuGridFormReportPreview.preview(this,"Zdravstveno osiguranje studenta");
  }
}
