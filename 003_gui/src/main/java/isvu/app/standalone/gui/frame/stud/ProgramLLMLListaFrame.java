/*
 * Shows ProgramLLMLListaForm as the frame's only form and component. preview passes the frame to
 * the grid report preview under the "ProgramLL" key.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.ProgramLLMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ProgramLLMLListaFrame extends ClassicFormFrame {

  protected ProgramLLMLListaForm programLLForm;

protected void init()
{
  programLLForm = new ProgramLLMLListaForm(this);
  addForm(programLLForm);
  addFrameComponent(programLLForm);
  }

 public void preview()
  {
      IsvuGridFormReportPreview.preview(this, "ProgramLL");
  }

}
