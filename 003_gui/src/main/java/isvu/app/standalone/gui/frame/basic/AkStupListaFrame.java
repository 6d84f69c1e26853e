package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AkStupListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class AkStupListaFrame extends ClassicFormFrame {

  /** Glavna forma */
  protected AkStupListaForm akStupListaForm;

  /**
   * Inicijalizacija
   */
  protected void init() {

    // Kreiranje forme
    akStupListaForm = new AkStupListaForm(this);

    // Dodavanje forme u prozor
    addForm(akStupListaForm);

    // Povezivanje forme s prvozorom, da bi se mogla aktivirati
    addFrameComponent(akStupListaForm);
  }

  public void preview() {
    // The title shown on the printed grid report.
    IsvuGridFormReportPreview.preview(this, "Akademski stupanj");
  }
  
}
