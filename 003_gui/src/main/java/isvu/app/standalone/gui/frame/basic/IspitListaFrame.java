/*
 * List frame named by the class string that IspitFrame passes to bindList; init adds
 * IspitListaForm as form and frame component, and preview prints it under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IspitListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

@SuppressWarnings("all")

public class IspitListaFrame extends ClassicFormFrame {

  protected IspitListaForm ispitListaForm;

  protected void init() {

    ispitListaForm = new IspitListaForm(this);

    addForm(ispitListaForm);
    addFrameComponent(ispitListaForm);

  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Ispit");
  }
}
