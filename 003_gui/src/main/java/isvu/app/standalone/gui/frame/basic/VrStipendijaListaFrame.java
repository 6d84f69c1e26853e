/*
 * Shows the vrStipendija list form and offers a grid report preview; VrStipendijaFrame names this
 * class in its bindList call.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrStipendijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm klase VrStipendijaListaFrame.
 */
public class VrStipendijaListaFrame extends ClassicFormFrame {

  /**
   * Glavna forma frejma VrStipendijaListaFrame.
   */
  protected VrStipendijaListaForm vrStipendijaListaForm;

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // Both calls below take this instance, so it is created first with this frame as owner.
    vrStipendijaListaForm = new VrStipendijaListaForm(this);
    addForm(vrStipendijaListaForm);
    addFrameComponent(vrStipendijaListaForm);
  }

  /**
   * Metoda koja definira preview.
   */
  public void preview() {
    // The title matches VrStipendijaFrame's list title minus "Lista-".
    IsvuGridFormReportPreview.preview(this, "Vrsta stipendije");
  }
}
