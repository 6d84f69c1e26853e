/*
 * List frame for IspitGrupaListaForm: init adds the form as both form and frame component, and
 * preview passes this frame with a fixed report title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IspitGrupaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

@SuppressWarnings("all")

public class IspitGrupaListaFrame extends ClassicFormFrame {

  protected IspitGrupaListaForm ispitGrupaListaForm;

  protected void init() {

    ispitGrupaListaForm = new IspitGrupaListaForm(this);

    addForm(ispitGrupaListaForm);
    addFrameComponent(ispitGrupaListaForm);

  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Ispitna grupa");

  }


}
