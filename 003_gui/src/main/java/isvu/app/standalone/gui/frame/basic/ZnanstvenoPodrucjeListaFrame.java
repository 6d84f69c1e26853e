/*
 * Shows the scientific-area list form, and preview prints its grid through the shared grid report
 * under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZnanstvenoPodrucjeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZnanstvenoPodrucjeListaFrame extends ClassicFormFrame
{
  protected ZnanstvenoPodrucjeListaForm znanstvenoPodrucjeListaForm;

  public ZnanstvenoPodrucjeListaFrame()
  {
    super();
  }

  protected void init()
  {
    znanstvenoPodrucjeListaForm = new ZnanstvenoPodrucjeListaForm(this);


    addForm(znanstvenoPodrucjeListaForm);
    addFrameComponent(znanstvenoPodrucjeListaForm);
  }

  public void preview()
  {
    IsvuGridFormReportPreview.preview(this,"Znanstveno podru\u010dje");
  }

}
