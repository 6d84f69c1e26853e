/*
 * Holds a single grid form as its only component and prints it under the title "Izborna grupa s
 * ekvivalentom".
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.EkvivIzbGrupaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class EkvivIzbGrupaGlavaListaFrame extends ClassicFormFrame {

  protected EkvivIzbGrupaGlavaListaForm ekvivIzbGrupaGlavaListaForm;

  protected void init() {
    ekvivIzbGrupaGlavaListaForm = new EkvivIzbGrupaGlavaListaForm(this);

    addForm(ekvivIzbGrupaGlavaListaForm);
    addFrameComponent(ekvivIzbGrupaGlavaListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Izborna grupa s ekvivalentom");
  }
}
