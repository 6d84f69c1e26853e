package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm klase VrStudijListaFrame.
 */
public class VrStudijListaFrame extends ClassicFormFrame {

  /**
   * Glavna forma frejma VrStudijListaFrame.
   */
  protected VrStudijListaForm vrStudijListaForm;

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // The form must be constructed before it is registered.
    vrStudijListaForm = new VrStudijListaForm(this);
    addForm(vrStudijListaForm);
    addFrameComponent(vrStudijListaForm);
  }

  /**
   * Metoda koja definira preview.
   */
  public void preview() {
    // The report title is a literal that must be kept in step with the edit frame's list title by
    // hand.
    IsvuGridFormReportPreview.preview(this, "Vrsta studija");
  }
}
