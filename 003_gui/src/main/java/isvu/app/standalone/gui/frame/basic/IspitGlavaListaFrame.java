/*
 * List frame for IspitGlavaListaForm: init adds the form as both form and frame component, and
 * preview passes this frame with a fixed report title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IspitGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

@SuppressWarnings("all")

public class IspitGlavaListaFrame extends ClassicFormFrame {

  protected IspitGlavaListaForm ispitGlavaListaForm;

  protected void init() {

    ispitGlavaListaForm = new IspitGlavaListaForm(this);

    addForm(ispitGlavaListaForm);
    addFrameComponent(ispitGlavaListaForm);

  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Evidencija ispita - rok");
  }

}
