package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AllOsobaUstPubListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class AllOsobaUstPubListaFrame extends ClassicFormFrame {

  /** Glavna forma */
  protected AllOsobaUstPubListaForm allOsobaUstPubListaForm;

  /**
   * Inicijalizacija
   */
  protected void init() {

    // Kreiranje forme
    allOsobaUstPubListaForm = new AllOsobaUstPubListaForm(this);

    // Dodavanje forme u prozor
    addForm(allOsobaUstPubListaForm);

    // Povezivanje forme s prvozorom, da bi se mogla aktivirati
    addFrameComponent(allOsobaUstPubListaForm);
  }

  public void preview() {
    // The title shown on the printed grid report.
    IsvuGridFormReportPreview.preview(this, "Osobe zaposlene u ustanovi");
  }
  
}
