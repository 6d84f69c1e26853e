package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AnalizaAnketaStatPodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class AnalizaAnketaStatPodListaFrame extends ClassicFormFrame {

  /** Glavna forma */
  protected AnalizaAnketaStatPodListaForm analizaAnketaStatPodListaForm;

  /**
   * Inicijalizacija
   */
  protected void init() {

    // Kreiranje forme
    analizaAnketaStatPodListaForm = new AnalizaAnketaStatPodListaForm(this);

    // Dodavanje forme u prozor
    addForm(analizaAnketaStatPodListaForm);

    // Povezivanje forme s prvozorom, da bi se mogla aktivirati
    addFrameComponent(analizaAnketaStatPodListaForm);
  }

  public void preview() {
    // The title shown on the printed grid report.
    IsvuGridFormReportPreview.preview(this, "Statistički podaci analize ankete");
  }
  
}
