/*
 * Shows the vrRazmjenaML list form and offers a grid report preview; VrRazmjenaMLFrame names this
 * class in its bindList call.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRazmjenaMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm klase VrRazmjenaMLListaFrame.
 */
public class VrRazmjenaMLListaFrame extends ClassicFormFrame {

  /**
   * Glavna forma frejma VrRazmjenaMLListaFrame.
   */
  protected VrRazmjenaMLListaForm vrRazmjenaMLListaForm;

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // Both calls below register this same instance, built with this frame as owner.
    vrRazmjenaMLListaForm = new VrRazmjenaMLListaForm(this);
    addForm(vrRazmjenaMLListaForm);
    addFrameComponent(vrRazmjenaMLListaForm);
  }

  /**
   * Metoda koja definira preview.
   */
  public void preview() {
    // The report title is VrRazmjenaMLFrame's list title without its "Lista-" prefix.
    IsvuGridFormReportPreview.preview(this, "Vrsta razmjene");
  }
}
