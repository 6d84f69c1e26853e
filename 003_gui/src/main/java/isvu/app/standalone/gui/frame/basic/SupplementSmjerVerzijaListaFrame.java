/*
 * Opens a grid list built on SupplementSmjerVerzijaListaForm. init creates and registers the form.
 * preview sends this frame to the grid report preview with the same title that
 * SupplementSmjerListaFrame uses, so the two reports cannot be told apart by their headings.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SupplementSmjerVerzijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SupplementSmjerVerzijaListaFrame extends ClassicFormFrame
{

  protected SupplementSmjerVerzijaListaForm supplementSmjerVerzijaListaForm;

  protected void init()
  {

    supplementSmjerVerzijaListaForm = new SupplementSmjerVerzijaListaForm(this);
    addForm(supplementSmjerVerzijaListaForm);
    addFrameComponent(supplementSmjerVerzijaListaForm);
  }

  public void preview()
  {
    IsvuGridFormReportPreview.preview(this, "Dodatni podaci za Dopunsku ispravu o studiju");
  }

}
