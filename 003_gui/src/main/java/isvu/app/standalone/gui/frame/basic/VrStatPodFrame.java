package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrStatPodForm;

/**
 * Frejm klase VrStatPodFrame.
 */
public class VrStatPodFrame extends ClassicFormFrame {

  /**
   * Konstatna koja definira naziv liste vrStatPod.
   */
  public static final String VRSTATPOD_LISTA_NAME = "vrStatPod_lista";

  /**
   * Konstatna koja definira naziv liste vrStatPod.
   */
  public static final String VRSTATPOD_LISTA_TITLE =
      "Lista-Vrsta Statisti\u010dkih podataka";

  /**
   * Konstatna koja definira klasu liste vrStatPod.
   */
  public static final String VRSTATPOD_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrStatPodListaFrame";

  /**
   * Glavna forma frejma VrStatPodFrame.
   */
  protected VrStatPodForm vrStatPodForm;

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {

    // The form is created before the two registration calls that take it.
    vrStatPodForm = new VrStatPodForm(this);
    addForm(vrStatPodForm);
    addFrameComponent(vrStatPodForm);

    // The class string is resolved at run time, so it must match VrStatPodListaFrame's full name.
    bindList(VRSTATPOD_LISTA_NAME, VRSTATPOD_LISTA_TITLE,
             VRSTATPOD_LISTA_CLASS);
  }
}
