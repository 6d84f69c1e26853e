package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AllOsobaPubListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class AllOsobaPubListaFrame extends ClassicFormFrame {

  /** Glavna forma */
  protected AllOsobaPubListaForm allOsobaPubListaForm;

  /**
   * Inicijalizacija
   */
  protected void init() {

    // Kreiranje forme
    allOsobaPubListaForm = new AllOsobaPubListaForm(this);

    // Dodavanje forme u prozor
    addForm(allOsobaPubListaForm);

    // Povezivanje forme s prvozorom, da bi se mogla aktivirati
    addFrameComponent(allOsobaPubListaForm);
  }

  public void preview() {
    // The title shown on the printed grid report.
    IsvuGridFormReportPreview.preview(this, "Osoba");
  }

}
