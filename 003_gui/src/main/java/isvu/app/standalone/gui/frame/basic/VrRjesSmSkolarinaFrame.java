package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRjesSmSkolarinaForm;

/**
 * Frejm klase VrRjesSmSkolarinaFrame.
 */
public class VrRjesSmSkolarinaFrame extends ClassicFormFrame {

  /**
   * Konstatna koja definira naziv liste vrRjesSmSkolarina.
   */
  public static final String VRRJESSMSKOLARINA_LISTA_NAME =
      "vrRjesSmSkolarina_lista";

  /**
   * Konstatna koja definira naziv liste vrRjesSmSkolarina.
   */
  public static final String VRRJESSMSKOLARINA_LISTA_TITLE =
      "Lista-Vrsta smanjenja \u0161kolarine";

  /**
   * Konstatna koja definira klasu liste vrRjesSmSkolarina.
   */
  public static final String VRRJESSMSKOLARINA_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrRjesSmSkolarinaListaFrame";

  /**
   * Glavna forma frejma VrRjesSmSkolarinaFrame.
   */
  protected VrRjesSmSkolarinaForm vrRjesSmSkolarinaForm;

  /** Konstruktor */
  public VrRjesSmSkolarinaFrame() {
    // This help ID is shared with VrRjesSmSkolarinaListaFrame.
    setHelpIDString("ID_VrRjesSmSkol");
  }

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // The form is built before registration because both following calls take this instance.
    vrRjesSmSkolarinaForm = new VrRjesSmSkolarinaForm(this);
    addForm(vrRjesSmSkolarinaForm);
    addFrameComponent(vrRjesSmSkolarinaForm);
    // The list frame is referred to by a class name string, so a rename is caught only at run
    // time.
    bindList(VRRJESSMSKOLARINA_LISTA_NAME,
             VRRJESSMSKOLARINA_LISTA_TITLE,
             VRRJESSMSKOLARINA_LISTA_CLASS);
  }
}
