/*
 * Hosts one StudVUOPListaForm, built in init with this frame as owner and added both as a form and
 * as the frame's component; preview prints its grid under a fixed title.
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.anketa.StudVUOPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudVUOPListaFrame extends ClassicFormFrame{
  protected StudVUOPListaForm studVUOPListaForm;

  protected void init(){
    studVUOPListaForm = new StudVUOPListaForm(this);
    addForm(studVUOPListaForm);
    addFrameComponent(studVUOPListaForm);
  }

  //don't edit
  public void preview(){
    IsvuGridFormReportPreview.preview(this,"Student na visokom učilištu - osnovni podaci");
  }
}
