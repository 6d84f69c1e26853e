/*
 * Shows the vrRezervacija list form and offers a grid report preview; VrRezervacijaFrame names
 * this class in its bindList call.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRezervacijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm klase VrRezervacijaListaFrame.
 */
public class VrRezervacijaListaFrame extends ClassicFormFrame {

  /**
   * Glavna forma frejma VrRezervacijaListaFrame.
   */
  protected VrRezervacijaListaForm vrRezervacijaListaForm;

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // Created first because the two calls below take this same instance.
    vrRezervacijaListaForm = new VrRezervacijaListaForm(this);
    addForm(vrRezervacijaListaForm);
    addFrameComponent(vrRezervacijaListaForm);
  }

  /**
   * Metoda koja definira preview.
   */
  public void preview() {
    // Same text as VrRezervacijaFrame's list title.
    IsvuGridFormReportPreview.preview(this, "Vrsta rezervacija");
  }
}
