/*
 * Shows one grid form of groups per course in a semester and previews that grid as a report under
 * a fixed title.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasplan.GrupaZaNastPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class GrupaZaNastPredListaFrame extends ClassicFormFrame {

  protected GrupaZaNastPredListaForm grupaZaNastPredListaForm;

  @Override
  protected void init() {
    // The form receives this frame as its owner; the same instance is registered with addForm and
    // then passed to addFrameComponent.
    grupaZaNastPredListaForm = new GrupaZaNastPredListaForm(this);
    addForm(grupaZaNastPredListaForm);
    addFrameComponent(grupaZaNastPredListaForm);
  }

  @Override
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Lista grupa za predmet u semestru");
  }
}
