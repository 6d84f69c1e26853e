/*
 * Puts one NositeljListaForm into this frame and offers a grid report preview of it under the
 * title "Nositelj".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NositeljListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NositeljListaFrame extends ClassicFormFrame  {

  protected NositeljListaForm nositeljListaForm;

  protected void init() {
    // The form gets this frame as its owner and is then registered twice, once as a form and once
    // as a frame component.
    nositeljListaForm = new NositeljListaForm(this);
    addForm(nositeljListaForm);
    addFrameComponent(nositeljListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,
          "Nositelj");
  }

}
