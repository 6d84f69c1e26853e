/*
 * Shows one list form and builds its own report from it instead of calling a preview helper.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.stud.IzvjestajNepolozenECTSAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

/**
 * Prozor izvještaja liste.
 */
public class IzvjestajNepolozenECTSAkGodListaFrame extends ClassicFormFrame {

  protected IzvjestajNepolozenECTSAkGodListaForm izvjestajForm;

  protected void init() {
    izvjestajForm = new IzvjestajNepolozenECTSAkGodListaForm(this);
    addForm(izvjestajForm);
    addFrameComponent(izvjestajForm);
  }

  /**
   * Returns an IsvuGridReport as a CommonStyleSheet, with the default header and footer set before
   * the form's table panel is added.
   */
  public CommonStyleSheet createReport() {
    IsvuGridReport report = new IsvuGridReport("Izvještaj");
    report.setDefaultHeaderFooter();
    report.addTable(izvjestajForm.getTablePanel());
    return report;
  }

}
