/*
 * List frame for objektProcjena records that builds one list form and, instead of a preview
 * method, offers createReport.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.ObjektProcjenaListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class ObjektProcjenaListaFrame extends ClassicFormFrame  {

  protected ObjektProcjenaListaForm objektProcjenaListaForm;

  protected void init() {
    objektProcjenaListaForm = new ObjektProcjenaListaForm(this);
    addForm(objektProcjenaListaForm);
    addFrameComponent(objektProcjenaListaForm);
  }

  /**
   * Builds a fresh IsvuGridReport on each call, sets the default header and footer, then adds the
   * form's table panel; if init has not run, the form field is still null and getTablePanel
   * throws.
   */
  public CommonStyleSheet createReport() {
    IsvuGridReport report = new IsvuGridReport("Objekt procjene na anketi");
    report.setDefaultHeaderFooter();
    report.addTable(objektProcjenaListaForm.getTablePanel());
    return report;
  }

}
