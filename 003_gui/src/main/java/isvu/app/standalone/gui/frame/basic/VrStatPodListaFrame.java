package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrStatPodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm klase VrStatPodListaFrame.
 */
public class VrStatPodListaFrame extends ClassicFormFrame {

  /**
   * Glavna forma frejma VrStatPodListaFrame.
   */
  protected VrStatPodListaForm vrStatPodListaForm;

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // The form is built before it is registered as a form and as a component.
    vrStatPodListaForm = new VrStatPodListaForm(this);
    addForm(vrStatPodListaForm);
    addFrameComponent(vrStatPodListaForm);
  }

  /**
   * Metoda koja definira preview.
   */
  public void preview() {
    // The preview title is a literal that must be kept in step with the edit frame's list title by
    // hand.
    IsvuGridFormReportPreview.preview(this, "Vrsta Statisti\u010dkih podataka");
  }
}
