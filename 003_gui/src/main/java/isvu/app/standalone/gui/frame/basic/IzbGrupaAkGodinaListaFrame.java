/*
 * List frame named by the class string that IzbGrupaAkGodinaFrame passes to bindList; init adds
 * IzbGrupaAkGodinaListaForm as form and frame component, and preview prints it under a fixed
 * title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzbGrupaAkGodinaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

@SuppressWarnings("all")

public class IzbGrupaAkGodinaListaFrame extends ClassicFormFrame {

  protected IzbGrupaAkGodinaListaForm izbGrupaAkGodinaListaForm;

  protected void init() {

    izbGrupaAkGodinaListaForm = new IzbGrupaAkGodinaListaForm(this);

    addForm(izbGrupaAkGodinaListaForm);
    addFrameComponent(izbGrupaAkGodinaListaForm);

  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Izborna grupa u akademskoj godini");

  }


}
