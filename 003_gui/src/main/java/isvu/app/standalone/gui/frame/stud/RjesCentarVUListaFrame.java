/*
 * Hosts one list form of decisions on changing an institution's centre and prints its grid, with
 * the matching title, through the shared report preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RjesCentarVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesCentarVUListaFrame extends ClassicFormFrame {

  protected RjesCentarVUListaForm rjesCentarVUListaForm;

  protected void init() {
    // L2 list
    rjesCentarVUListaForm = new RjesCentarVUListaForm(this);
    addForm(rjesCentarVUListaForm);
    addFrameComponent(rjesCentarVUListaForm);
  }

  /**
   * The preview prints this frame's grid under a fixed title for centre change decisions.
   */
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Rješenje o promjeni centra visokog učilišta");
  }
}
