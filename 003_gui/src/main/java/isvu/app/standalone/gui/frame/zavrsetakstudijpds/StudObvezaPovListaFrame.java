/*
 * Shows students' obligations before the committee for postgraduate studies in a single
 * StudObvezaPovListaForm grid and previews it as a report under that heading.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.StudObvezaPovListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

@SuppressWarnings("serial")
public class StudObvezaPovListaFrame extends ClassicFormFrame {

  /* forms declarations */
  protected     StudObvezaPovListaForm
          studObvezaPovListaForm;

  protected void init() {

    studObvezaPovListaForm = 
      new StudObvezaPovListaForm(this);
    addForm(studObvezaPovListaForm);

      // The list form itself is the frame's only component; this frame has no split container and
      // no master form.
      addFrameComponent(studObvezaPovListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,"Obveze studenata pred povjerenstvom za PDS");
  }
}
