/*
 * List frame named by the class string that IspitZalbaFrame passes to bindList; init adds
 * IspitZalbaListaForm as form and frame component, and preview prints it under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IspitZalbaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

@SuppressWarnings("all")

public class IspitZalbaListaFrame extends ClassicFormFrame {

  protected IspitZalbaListaForm ispitZalbaListaForm;

  protected void init() {

    ispitZalbaListaForm = new IspitZalbaListaForm(this);

    addForm(ispitZalbaListaForm);
    addFrameComponent(ispitZalbaListaForm);

  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Žalba na rezultat ispita");

  }


}
