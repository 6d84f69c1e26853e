/*
 * Opens a grid list of the extra data for the study supplement document. init creates one
 * SupplementSmjerListaForm and registers it, and preview sends this frame to the grid report
 * preview with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SupplementSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SupplementSmjerListaFrame extends ClassicFormFrame
{

  protected SupplementSmjerListaForm supplementSmjerListaForm;

  protected void init()
  {

    supplementSmjerListaForm = new SupplementSmjerListaForm(this);
    addForm(supplementSmjerListaForm);
    addFrameComponent(supplementSmjerListaForm);
  }

  public void preview()
  {
    IsvuGridFormReportPreview.preview(this, "Dodatni podaci za Dopunsku ispravu o studiju");
  }

}
