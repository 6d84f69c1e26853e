/*
 * Shows the vrRjesPromSkolarina list form and offers a grid report preview;
 * VrRjesPromSkolarinaFrame names this class in its bindList call.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRjesPromSkolarinaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm klase VrRjesPromSkolarinaListaFrame.
 */
public class VrRjesPromSkolarinaListaFrame extends ClassicFormFrame {

  /**
   * Glavna forma frejma VrRjesPromSkolarinaListaFrame.
   */
  protected VrRjesPromSkolarinaListaForm vrRjesPromSkolarinaListaForm;

  /** Konstruktor */
  public VrRjesPromSkolarinaListaFrame() {
    // Same help ID that VrRjesPromSkolarinaFrame sets in its constructor.
    setHelpIDString("ID_VrRjesPromSkol");
  }

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // The frame passes itself as owner, and the same instance is then registered both as a form
    // and as the frame's component.
    vrRjesPromSkolarinaListaForm = new VrRjesPromSkolarinaListaForm(this);
    addForm(vrRjesPromSkolarinaListaForm);
    addFrameComponent(vrRjesPromSkolarinaListaForm);
  }

  /**
   * Metoda koja definira preview.
   */
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Vrsta promjene \u0161kolarine");
  }
}
