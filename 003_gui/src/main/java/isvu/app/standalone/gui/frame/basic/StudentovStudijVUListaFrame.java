/*
 * Opens a grid list of a student's studies within a higher-education institution. init creates one
 * StudentovStudijVUListaForm tied to this frame and registers it, and preview passes this frame to
 * the grid report preview with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudentovStudijVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudentovStudijVUListaFrame extends ClassicFormFrame
{

  protected StudentovStudijVUListaForm studentovStudijVUListaForm;

  protected void init()
  {

    studentovStudijVUListaForm = new StudentovStudijVUListaForm(this);
    addForm(studentovStudijVUListaForm);
    addFrameComponent(studentovStudijVUListaForm);
  }

  public void preview()
  {
    IsvuGridFormReportPreview.preview(this, "Studentov studij u visokom učilištu");
  }

}
