/*
 * Shows the vrRjesSmSkolarina list form and offers a grid report preview; VrRjesSmSkolarinaFrame
 * names this class in its bindList call.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRjesSmSkolarinaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm klase VrRjesSmSkolarinaListaFrame.
 */
public class VrRjesSmSkolarinaListaFrame extends ClassicFormFrame {

  /**
   * Glavna forma frejma VrRjesSmSkolarinaListaFrame.
   */
  protected VrRjesSmSkolarinaListaForm vrRjesSmSkolarinaListaForm;

  /** Konstruktor */
  public VrRjesSmSkolarinaListaFrame() {
    // Same help ID that VrRjesSmSkolarinaFrame sets in its constructor.
    setHelpIDString("ID_VrRjesSmSkol");
  }

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // Must run before the two calls below, which register this same instance.
    vrRjesSmSkolarinaListaForm = new VrRjesSmSkolarinaListaForm(this);
    addForm(vrRjesSmSkolarinaListaForm);
    addFrameComponent(vrRjesSmSkolarinaListaForm);
  }

  /**
   * Metoda koja definira preview.
   */
  public void preview() {
    // The title is VrRjesSmSkolarinaFrame's list title without "Lista-".
    IsvuGridFormReportPreview.preview(this, "Vrsta smanjenja \u0161kolarine");
  }
}
