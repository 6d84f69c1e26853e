/*
 * Opens a grid list showing which studies belong to which study grouping. init creates one
 * StudijGrupaStudijListaForm and registers it, and preview sends this frame to the grid report
 * preview with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudijGrupaStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudijGrupaStudijListaFrame extends ClassicFormFrame
{

  protected StudijGrupaStudijListaForm studijGrupaStudijListaForm;

  protected void init()
  {

    studijGrupaStudijListaForm = new StudijGrupaStudijListaForm(this);
    addForm(studijGrupaStudijListaForm);
    addFrameComponent(studijGrupaStudijListaForm);
  }

  public void preview()
  {
    IsvuGridFormReportPreview.preview(this, "Pripadnost studija grupaciji studija");
  }

}
