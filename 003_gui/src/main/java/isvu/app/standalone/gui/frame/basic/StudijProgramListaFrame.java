/*
 * Opens a grid list of study programs. init creates one StudijProgramListaForm and registers it
 * with this frame, and preview sends the frame to the grid report preview with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudijProgramListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudijProgramListaFrame extends ClassicFormFrame
{

  protected StudijProgramListaForm studijProgramListaForm;

  protected void init()
  {

    studijProgramListaForm = new StudijProgramListaForm(this);
    addForm(studijProgramListaForm);
    addFrameComponent(studijProgramListaForm);
  }

  public void preview()
  {
    IsvuGridFormReportPreview.preview(this, "Studijski program");
  }

}
