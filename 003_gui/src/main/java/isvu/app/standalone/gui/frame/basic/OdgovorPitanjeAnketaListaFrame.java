/*
 * List frame for answers to survey questions. `init` registers one list form, and `createReport`
 * builds the printable grid report directly rather than through the shared preview helper.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.OdgovorPitanjeAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class OdgovorPitanjeAnketaListaFrame extends ClassicFormFrame {

  /**
   * Form
   */
  protected OdgovorPitanjeAnketaListaForm odgovorPitanjeAnketaListaForm;

  protected void init() {
    odgovorPitanjeAnketaListaForm = new OdgovorPitanjeAnketaListaForm(this);
    addForm(odgovorPitanjeAnketaListaForm);
    addFrameComponent(odgovorPitanjeAnketaListaForm);
  }

  /**
   * Builds a new report on each call. It sets the default header and footer, then adds the form's
   * table panel, so `init` must have created the form before this runs. The `IsvuGridReport` is
   * returned as a `CommonStyleSheet`.
   */
  public CommonStyleSheet createReport() {
    IsvuGridReport report = new IsvuGridReport("Odgovor na anketno pitanje");
    report.setDefaultHeaderFooter();
    report.addTable(odgovorPitanjeAnketaListaForm.getTablePanel());
    return report;
  }
}
