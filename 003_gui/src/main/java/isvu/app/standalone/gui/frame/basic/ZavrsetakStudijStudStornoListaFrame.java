/*
 * Shows one list form of study-completion cancellations. ZavrsetakStudijStudStornoFrame binds this
 * class by name as its list window. preview prints the grid through the shared grid report with a
 * fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZavrsetakStudijStudStornoListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZavrsetakStudijStudStornoListaFrame extends ClassicFormFrame
{
  protected ZavrsetakStudijStudStornoListaForm zavrsetakStudijStudStornoListaForm;

  protected void init()
  {
    zavrsetakStudijStudStornoListaForm = new ZavrsetakStudijStudStornoListaForm(this);


    addForm(zavrsetakStudijStudStornoListaForm);
    addFrameComponent(zavrsetakStudijStudStornoListaForm);
  }

  public void preview()
  {
    IsvuGridFormReportPreview.preview(this,"Storno zavr\u0161etka studija studenta");
  }
}
