/*
 * Wraps one PdsTemaListaForm in a frame that shows it as a grid and previews it as a report with
 * the heading Teme.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.PdsTemaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

@SuppressWarnings("serial")
public class PdsTemaListaFrame extends ClassicFormFrame {

  /* forms declarations */
  protected     PdsTemaListaForm
          pdsTemaListaForm;

  protected void init() {

    pdsTemaListaForm = 
      new PdsTemaListaForm(this);
    addForm(pdsTemaListaForm);

      addFrameComponent(pdsTemaListaForm);
  }

  public void preview() {
    // Among the grid frames' preview calls, only this title argument differs.
    IsvuGridFormReportPreview.preview(this,"Teme");
  }
}
