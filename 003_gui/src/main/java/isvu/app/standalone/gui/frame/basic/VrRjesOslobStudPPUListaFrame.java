/*
 * Shows the vrRjesOslobStudPPU list form and offers a grid report preview; VrRjesOslobStudPPUFrame
 * names this class in its bindList call.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRjesOslobStudPPUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm klase VrRjesOslobStudPPUListaFrame.
 */
public class VrRjesOslobStudPPUListaFrame extends ClassicFormFrame {

  /**
   * Glavna forma frejma VrRjesOslobStudPPUListaFrame.
   */
  protected VrRjesOslobStudPPUListaForm vrRjesOslobStudPPUListaForm;


  /** Konstruktor */
  public VrRjesOslobStudPPUListaFrame() {
    // Same help ID string that VrRjesOslobStudPPUFrame sets in its constructor.
    setHelpIDString("ID_VrRjesOslobStudPPU");
  }
  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // Created before registration because addForm and addFrameComponent both receive this same
    // instance.
    vrRjesOslobStudPPUListaForm = new VrRjesOslobStudPPUListaForm(this);
    addForm(vrRjesOslobStudPPUListaForm);
    addFrameComponent(vrRjesOslobStudPPUListaForm);
  }

  /**
   * Metoda koja definira preview.
   */
  public void preview() {
    // Fixed report title for the preview.
    IsvuGridFormReportPreview.preview(this,
        "Vrsta oslobo]enja studenta od participacije");
  }
}
