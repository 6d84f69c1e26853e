/*
 * Shows the parameter list in a single grid form; preview prints that grid under a fixed title.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.ParamZnanstvenoPodrucjeVrStudijAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ParamZnanstvenoPodrucjeVrStudijAkGodListaFrame extends ClassicFormFrame {
  protected ParamZnanstvenoPodrucjeVrStudijAkGodListaForm paramZnanstvenoPodrucjeVrStudijAkGodListaForm;

  protected void init() {
    paramZnanstvenoPodrucjeVrStudijAkGodListaForm = new ParamZnanstvenoPodrucjeVrStudijAkGodListaForm(this);
    addForm(this.paramZnanstvenoPodrucjeVrStudijAkGodListaForm);
    addFrameComponent(this.paramZnanstvenoPodrucjeVrStudijAkGodListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Parametri za znanstveno područje i vrstu studija");
  }
}
