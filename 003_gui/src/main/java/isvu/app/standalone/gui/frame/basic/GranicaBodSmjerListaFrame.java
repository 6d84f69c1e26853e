/*
 * List frame for score thresholds by study direction. init builds one GranicaBodSmjerListaForm
 * tied to this frame and registers it as both the frame's form and a visible component. preview
 * passes the frame and a fixed report title to the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.GranicaBodSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class GranicaBodSmjerListaFrame
    extends ClassicFormFrame {

  protected GranicaBodSmjerListaForm granicaBodListaListaForm;

  @Override
  protected void init() {
    granicaBodListaListaForm = new GranicaBodSmjerListaForm(this);
    addForm(granicaBodListaListaForm);
    addFrameComponent(granicaBodListaListaForm);
  }

  @Override
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Granice bodova za upis semestra");
  }
  
}
