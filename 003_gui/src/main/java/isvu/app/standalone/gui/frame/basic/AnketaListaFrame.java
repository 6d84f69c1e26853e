package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.AnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class AnketaListaFrame extends ClassicFormFrame {

  /** Glavna forma */
  protected AnketaListaForm anketaListaForm;

  /**
   * Inicijalizacija
   */
  protected void init() {

    // Kreiranje forme
    anketaListaForm = new AnketaListaForm(this);

    // Dodavanje forme u prozor
    addForm(anketaListaForm);

    // Povezivanje forme s prvozorom, da bi se mogla aktivirati
    addFrameComponent(anketaListaForm);
  }

  /**
   * Builds the report directly instead of going through a preview. The title is fixed to "Anketa",
   * and the table comes from the list form's current table panel, so init must already have run.
   */
  public CommonStyleSheet createReport() {
    
    IsvuGridReport report = new IsvuGridReport("Anketa");
    // FIXME: napravi da se vidi ime ankete
    report.setDefaultHeaderFooter();
    // This reads anketaListaForm, so calling it before init fails with a NullPointerException.
    report.addTable(anketaListaForm.getTablePanel());
    return report;
  }
  
}
