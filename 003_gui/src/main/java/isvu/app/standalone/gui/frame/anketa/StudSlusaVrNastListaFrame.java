/*
 * Hosts one StudSlusaVrNastListaForm: init creates it with this frame as owner, registers it as a
 * form and adds it as the frame's component, and preview prints its grid under a fixed title.
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.anketa.StudSlusaVrNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudSlusaVrNastListaFrame extends ClassicFormFrame {
  protected StudSlusaVrNastListaForm studSlusaVrNastListaForm;

  protected void init(){
    studSlusaVrNastListaForm = new StudSlusaVrNastListaForm(this);
    addForm(studSlusaVrNastListaForm);
    addFrameComponent(studSlusaVrNastListaForm);
  }

  //don't edit
  public void preview(){
    IsvuGridFormReportPreview.preview(this,"Studenti koji slušaju vrstu nastave na predmetu");
  }
}
