/*
 * Opens the grid list of studomat data for an institution. init creates one StudomatZaVUListaForm
 * and registers it, and preview sends this frame to the grid report preview with an empty title
 * string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudomatZaVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudomatZaVUListaFrame extends ClassicFormFrame
{

  protected StudomatZaVUListaForm studomatZaVUListaForm;

  protected void init()
  {

    studomatZaVUListaForm = new StudomatZaVUListaForm(this);
    addForm(studomatZaVUListaForm);
    addFrameComponent(studomatZaVUListaForm);
  }

  public void preview()
  {
    IsvuGridFormReportPreview.preview(this, "");
  }

}
