/*
 * Hosts the list form for CPDnevnikDezurstavaVrZapis. Instead of calling the shared grid preview,
 * it builds its own report object from the form's table.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.CPDnevnikDezurstavaVrZapisListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class CPDnevnikDezurstavaVrZapisListaFrame extends ClassicFormFrame {

  protected CPDnevnikDezurstavaVrZapisListaForm vrZapisListaForm;

  protected void init() {
    vrZapisListaForm = new CPDnevnikDezurstavaVrZapisListaForm(this);
    addForm(vrZapisListaForm);
    addFrameComponent(vrZapisListaForm);
  }

  @Override
  public CommonStyleSheet createReport() {
    IsvuGridReport report = new IsvuGridReport("Vrsta zapisa u dnevniku dežurstava");
    report.setDefaultHeaderFooter();
    report.addTable(vrZapisListaForm.getTablePanel());
    return report;
  }
}
