/*
 * Shows a list form of scientific areas, fields and branches. It is opened as the list window and
 * grid lookup of ZnanstvenoPodrucjeMLFrame and prints through the shared grid report under a fixed
 * title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZnanstvenoPodrucjeMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZnanstvenoPodrucjeMLListaFrame extends ClassicFormFrame
{
  protected ZnanstvenoPodrucjeMLListaForm znanstvenoPodrucjeMLListaForm;


  protected void init()
  {
    znanstvenoPodrucjeMLListaForm = new ZnanstvenoPodrucjeMLListaForm(this);

 addForm(znanstvenoPodrucjeMLListaForm);
 addFrameComponent(znanstvenoPodrucjeMLListaForm);
  }

  public void preview()
  {
    IsvuGridFormReportPreview.preview(this,"Znanstveno podru\u010dje, polja i grane");
  }


}
