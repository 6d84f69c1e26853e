/*
 * Frame holding one ISCED field list form, with a grid report preview.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.ISCEDPoljeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ISCEDPoljeListaFrame extends ClassicFormFrame {
  
  protected ISCEDPoljeListaForm ISCEDPoljeListaForm;

  protected void init() {

    ISCEDPoljeListaForm = new ISCEDPoljeListaForm(this);

    addForm(ISCEDPoljeListaForm);
    addFrameComponent(ISCEDPoljeListaForm);
  }

  /**
   * Prints the list as a grid report titled with the field name.
   */
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "ISCED polje");
  }
}
