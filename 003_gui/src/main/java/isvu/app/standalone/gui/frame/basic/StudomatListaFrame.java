/*
 * Opens the studomat grid list. init creates one StudomatListaForm and registers it, and preview
 * sends this frame to the grid report preview with an empty title string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudomatListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudomatListaFrame extends ClassicFormFrame
{

  protected StudomatListaForm studomatListaForm;

  protected void init()
  {

    studomatListaForm = new StudomatListaForm(this);
    addForm(studomatListaForm);
    addFrameComponent(studomatListaForm);
  }

  public void preview()
  {
    IsvuGridFormReportPreview.preview(this, "");
  }

}
